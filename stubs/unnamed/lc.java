/* Stands in for AppCompat's ThemeUtils: the state sets (a disabled, b pressed, c focused, e empty) and the theme colours
 * (a the disabled colour of an attribute, b the colour of an attribute). */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;

public final class lc {
    public static final int[] a = {-android.R.attr.state_enabled};
    public static final int[] b = {android.R.attr.state_pressed};
    public static final int[] c = {android.R.attr.state_focused};
    public static final int[] e = new int[0];

    private lc() {}

    public static int b(Context context, int attribute) {
        TypedArray values = context.obtainStyledAttributes(new int[]{attribute});
        try {
            return values.getColor(0, 0);
        } finally {
            values.recycle();
        }
    }

    public static int a(Context context, int attribute) {
        int color = b(context, attribute);
        return (color & 0x00FFFFFF) | (Math.round(android.graphics.Color.alpha(color) * 0.38f) << 24);
    }
}
