package unnamed;

import android.graphics.Insets;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowInsets;

/**
 * Pads the toolbar by the system bars' insets on top of its own padding, saved before any insets
 * were applied, so that repeated insets do not add up.
 */
public final class ToolbarInsetsListener implements WindowInsetsCallback {
    private final Toolbar toolbar;
    private final int leftPadding;
    private final int topPadding;
    private final int rightPadding;
    private final int bottomPadding;

    /** kind picks the merged listener's use; the licence screen's toolbar (1) is the only one. */
    public ToolbarInsetsListener(Toolbar toolbar, int leftPadding, int topPadding, int rightPadding, int bottomPadding, int kind) {
        this.toolbar = toolbar;
        this.leftPadding = leftPadding;
        this.topPadding = topPadding;
        this.rightPadding = rightPadding;
        this.bottomPadding = bottomPadding;
    }

    /** The bottom inset belongs to the list below, not to the toolbar. */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.toWindowInsets().getInsets(WindowInsets.Type.systemBars());
        toolbar.setPadding(leftPadding + bars.left, topPadding + bars.top, rightPadding + bars.right, bottomPadding);
        return insets;
    }
}
