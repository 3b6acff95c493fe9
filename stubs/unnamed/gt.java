/* Stands in for AndroidX appcompat's AppCompatButton, over the platform widget. */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

public class gt extends android.widget.Button {
    public gt(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
