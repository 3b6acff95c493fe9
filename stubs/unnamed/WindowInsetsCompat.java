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

    /** The insets' implementation, as WindowInsetsImplBase reaches it. */
    public final Impl impl = new Impl();
    private WindowInsetsCompat rootWindowInsets;
    private Object rootViewData;
    private Object visibilityData;

    public static WindowInsetsCompat wrap(WindowInsets insets) {
        return new WindowInsetsCompat(insets);
    }

    public void setRootWindowInsets(WindowInsetsCompat rootWindowInsets) {
        this.rootWindowInsets = rootWindowInsets;
    }

    public void setRootViewData(Object rootViewData) {
        this.rootViewData = rootViewData;
    }

    public void setVisibilityData(Object visibilityData) {
        this.visibilityData = visibilityData;
    }

    /** Stands in for WindowInsetsCompat.Impl: the insets overridden by type. */
    public static final class Impl {
        private InsetsValue[] overriddenInsets;

        public void setOverriddenInsets(InsetsValue[] overriddenInsets) {
            this.overriddenInsets = overriddenInsets;
        }
    }
}
