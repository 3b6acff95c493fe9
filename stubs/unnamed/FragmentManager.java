/* Stands in for AndroidX's FragmentManager as ViewHelper's dispatcher sees it: the parent fragment, the host's context and the lifecycle-callbacks dispatcher. */
package unnamed;

import android.content.Context;
import android.util.Log;

public class FragmentManager {
    public Fragment parentFragment;
    public final FragmentHost.HostCallbacks host;
    public final ViewHelper callbacks;

    public FragmentManager(Context context) {
        this.host = new FragmentHost.HostCallbacks(context);
        this.callbacks = new ViewHelper(this);
    }

    public static boolean isLoggable(int level) {
        return Log.isLoggable("FragmentManager", level);
    }
}
