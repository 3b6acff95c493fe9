package unnamed;

import android.app.Fragment;
import android.app.FragmentManager;

/**
 * Stands in for AndroidX's FragmentManager over the platform one: c(id) is findFragmentById,
 * E(transaction, allowStateLoss) is execSingleAction (the transaction runs now).
 */
public final class aq {
    final FragmentManager fragmentManager;

    aq(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public final Fragment c(int containerId) {
        return fragmentManager.findFragmentById(containerId);
    }

    public final void E(c transaction, boolean allowStateLoss) {
        if (allowStateLoss) {
            transaction.transaction.commitNowAllowingStateLoss();
        } else {
            transaction.transaction.commitNow();
        }
    }
}
