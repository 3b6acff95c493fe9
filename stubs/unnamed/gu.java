/* Stands in for AndroidX appcompat's AppCompatCheckBox, over the platform widget. */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

public class gu extends android.widget.CheckBox {
    public gu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
