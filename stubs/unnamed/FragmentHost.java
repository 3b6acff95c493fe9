/* Stands in for AndroidX's FragmentManager as the dispatcher sees it: the parent fragment and the host's context. */
package unnamed;

import android.content.Context;

public class FragmentHost {
    public Fragment parentFragment;
    public final HostCallbacks hostCallbacks;

    public FragmentHost(Context context) {
        this.hostCallbacks = new HostCallbacks(context);
    }

    /** Stands in for AndroidX's FragmentHostCallback. */
    public static class HostCallbacks {
        public final Context context;

        public HostCallbacks(Context context) {
            this.context = context;
        }
    }
}
