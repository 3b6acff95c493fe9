/* Stands in for AndroidX core's WindowInsetsCompat.BuilderImpl: the insets set by type, and the root-view and visibility data the built insets carry. */
package unnamed;

public abstract class WindowInsetsImplRoot {
    protected final WindowInsetsCompat insets;
    protected InsetsValue[] insetsByType;
    protected Object rootViewData;
    protected Object visibilityData;

    public WindowInsetsImplRoot() {
        this(WindowInsetsCompat.DEFAULT_INSETS);
    }

    public WindowInsetsImplRoot(WindowInsetsCompat insets) {
        this.insets = insets;
    }

    /** Applies the insets set by type to the builder; nothing is set by type here. */
    protected void applyInsetTypes() {
    }

    public abstract WindowInsetsCompat build();

    public void setMandatorySystemGestureInsets(InsetsValue insets) {
    }

    public void setStableInsets(InsetsValue insets) {
    }

    public void setSystemGestureInsets(InsetsValue insets) {
    }

    public void setSystemWindowInsets(InsetsValue insets) {
    }

    public void setTappableElementInsets(InsetsValue insets) {
    }
}
