package unnamed;

import android.app.ActionBar;
import android.app.Activity;
import android.support.v7.widget.Toolbar;

/**
 * Stands in for AppCompat's AppCompatActivity over the platform Activity: a() is
 * getSupportFragmentManager, w(Toolbar) setSupportActionBar, s() getSupportActionBar.
 */
public class cc extends Activity {
    public final aq a() {
        return new aq(getFragmentManager());
    }

    public final void w(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** Null when the window has no action bar. */
    public final SupportActionBar s() {
        ActionBar actionBar = getActionBar();
        return actionBar == null ? null : new SupportActionBar(actionBar);
    }
}
