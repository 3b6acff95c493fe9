/* Stands in for AndroidX appcompat's AppCompatAutoCompleteTextView, over the platform widget. */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

public class gr extends android.widget.AutoCompleteTextView {
    public gr(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
