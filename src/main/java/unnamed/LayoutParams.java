/*
 * Margin layout params whose no-argument form uses -1 for width and height; the other constructors
 * pass straight to the Android superclass.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class LayoutParams extends ViewGroup.MarginLayoutParams {
    public LayoutParams() {
        super(-1, -1);
    }

    public LayoutParams(Context context, AttributeSet attributes) {
        super(context, attributes);
    }

    public LayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }
}
