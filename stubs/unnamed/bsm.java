/* Stands in for Material's MaterialTextView, over the AppCompat one. */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

public class bsm extends hy {
    public bsm(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
