/* Stands in for AppCompat's tint filter: a the default mode, b the colour filter of a colour and mode. */
package unnamed;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

public final class gy {
    public static final PorterDuff.Mode a = PorterDuff.Mode.SRC_IN;

    private gy() {}

    public static PorterDuffColorFilter b(int color, PorterDuff.Mode mode) {
        return new PorterDuffColorFilter(color, mode);
    }
}
