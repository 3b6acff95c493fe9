package unnamed;

import android.app.ActionBar;

/**
 * Stands in for AppCompat's ActionBar, as cc.s() returns it: hands on to the platform action bar.
 */
public final class SupportActionBar {
    private final ActionBar actionBar;

    SupportActionBar(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /** setDisplayHomeAsUpEnabled: shows the up arrow. */
    public final void g(boolean showHomeAsUp) {
        actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }
}
