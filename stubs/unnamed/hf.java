/* Stands in for AndroidX appcompat's AppCompatRadioButton, over the platform widget. */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

public class hf extends android.widget.RadioButton {
    public hf(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
