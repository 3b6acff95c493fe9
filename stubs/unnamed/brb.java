/* Stands in for Material's MaterialRadioButton, over the AppCompat one. */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

public class brb extends hf {
    public brb(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
