/* Stands in for Material's MaterialAutoCompleteTextView, over the AppCompat one. */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

public class bsj extends gr {
    public bsj(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
