package unnamed;

import android.view.View;
import android.view.WindowInsets;

/**
 * Stands in for AndroidX's WindowInsetsCompat: holds the platform WindowInsets.
 */
public final class WindowInsetsCompat {
    /** AndroidX's CONSUMED: insets with nothing left to apply. */
    public static final WindowInsetsCompat DEFAULT_INSETS = new WindowInsetsCompat(WindowInsets.CONSUMED);

    private final WindowInsets insets;

    private WindowInsetsCompat(WindowInsets insets) {
        this.insets = insets;
    }

    public static WindowInsetsCompat toWindowInsetsCompat(WindowInsets insets, View view) {
        return new WindowInsetsCompat(insets);
    }

    public WindowInsets toWindowInsets() {
        return insets;
    }
}
