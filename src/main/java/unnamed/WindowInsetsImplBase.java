/*
 * Builds WindowInsetsCompat values on the platform WindowInsets.Builder. Each setter converts an
 * InsetsValue to platform insets and stores it in the builder. build wraps the platform result and
 * copies over the state kept by WindowInsetsImplRoot. The builder starts as a copy of the given
 * insets when they convert to platform form, and empty otherwise.
 */
package unnamed;

import android.view.WindowInsets;

class WindowInsetsImplBase extends WindowInsetsImplRoot {
    final WindowInsets.Builder builder;

    public WindowInsetsImplBase(WindowInsetsCompat windowInsetsCompat) {
        super(windowInsetsCompat);
        WindowInsets insets = windowInsetsCompat.toWindowInsets();
        this.builder = insets != null ? new WindowInsets.Builder(insets) : new WindowInsets.Builder();
    }

    @Override
    public WindowInsetsCompat build() {
        applyInsetTypes();
        WindowInsetsCompat result = WindowInsetsCompat.wrap(this.builder.build());
        result.impl.setOverriddenInsets(this.insetsByType);
        result.setRootWindowInsets(null);
        result.setRootViewData(this.rootViewData);
        result.setVisibilityData(this.visibilityData);
        return result;
    }

    @Override
    public void setMandatorySystemGestureInsets(InsetsValue insets) {
        this.builder.setMandatorySystemGestureInsets(insets.toPlatformInsets());
    }

    @Override
    public void setStableInsets(InsetsValue insets) {
        this.builder.setStableInsets(insets.toPlatformInsets());
    }

    @Override
    public void setSystemGestureInsets(InsetsValue insets) {
        this.builder.setSystemGestureInsets(insets.toPlatformInsets());
    }

    @Override
    public void setSystemWindowInsets(InsetsValue insets) {
        this.builder.setSystemWindowInsets(insets.toPlatformInsets());
    }

    @Override
    public void setTappableElementInsets(InsetsValue insets) {
        this.builder.setTappableElementInsets(insets.toPlatformInsets());
    }

    public WindowInsetsImplBase() {
        this.builder = new WindowInsets.Builder();
    }
}
