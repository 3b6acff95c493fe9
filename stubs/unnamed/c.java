package unnamed;

import android.app.Fragment;
import android.app.FragmentTransaction;

/**
 * Stands in for AndroidX's BackStackRecord (a fragment transaction) over the platform
 * FragmentTransaction: i is add, k disallowAddToBackStack, field a the manager that runs it.
 */
public final class c {
    public final aq a;
    final FragmentTransaction transaction;

    public c(aq manager) {
        this.a = manager;
        this.transaction = manager.fragmentManager.beginTransaction();
    }

    public final void i(int containerId, Fragment fragment, String tag) {
        transaction.add(containerId, fragment, tag);
    }

    public final void k() {
        transaction.disallowAddToBackStack();
    }
}
