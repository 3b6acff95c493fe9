/* Stands in for Material's MaterialCheckBox, over the AppCompat one. */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

public class bqk extends gu {
    public bqk(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
