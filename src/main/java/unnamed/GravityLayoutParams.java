/*
 * Margin layout parameters that add an int gravity. The gravity is read from XML attributes, given
 * a default, copied from another instance, or left at 0 for generic parameters.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class GravityLayoutParams extends ViewGroup.MarginLayoutParams {
    public int gravity;
    
    public GravityLayoutParams(final Context context, final AttributeSet set) {
        super(context, set);
        this.gravity = 0;
        final TypedArray obtainStyledAttributes = context.obtainStyledAttributes(set, R.styleable.GravityAttrs);
        // Reads the first GravityAttrs attribute, or 0 if it is absent. The recycle that follows
        // is required so the TypedArray can be reused.
        this.gravity = obtainStyledAttributes.getInt(0, 0);
        obtainStyledAttributes.recycle();
    }
    
    public GravityLayoutParams() {
        super(-2, -2);
        this.gravity = 8388627;
    }
    
    public GravityLayoutParams(final GravityLayoutParams gravityLayoutParams) {
        super(gravityLayoutParams);
        this.gravity = 0;
        this.gravity = gravityLayoutParams.gravity;
    }
    
    /**
     * Generic parameters carry no gravity, so it stays 0.
     */
    public GravityLayoutParams(final ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
        this.gravity = 0;
    }
}
