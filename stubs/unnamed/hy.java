/* Stands in for AndroidX appcompat's AppCompatTextView, over the platform widget. */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

public class hy extends android.widget.TextView {
    public hy(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
