/*
 * Mutable per-container record of animation ids, views, visibility flags, saved state and the
 * current manager. setManager passes the saved state to the old manager's m and to the new
 * manager's g.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

public final class ContainerState {
    public boolean retainInstance;
    final int containerId;
    int enterAnim;
    int exitAnim;
    int popAnim;
    ViewGroup container;
    View view;
    Context context;
    boolean isVisible;
    boolean isAdded;
    boolean isHidden;
    boolean isDetached;
    Bundle savedInstanceState;
    boolean isRemoving = false;

    public fd manager;
    ez savedState;
    View innerView;

    public ContainerState(int containerId) {
        this.containerId = containerId;
    }

    final void setManager(fd manager) {
        // Setting the same manager again does nothing, so m and g are not called twice for one
        // manager. m runs on the previous manager before the field changes, even when savedState
        // is null. g runs only when both the new manager and the state are non-null.
        if (manager == this.manager) {
            return;
        }
        fd previousManager = this.manager;
        if (previousManager != null) {
            previousManager.m(this.savedState);
        }
        this.manager = manager;
        if (manager != null) {
            ez state = this.savedState;
            if (state != null) {
                manager.g(state);
            }
        }
    }
}
