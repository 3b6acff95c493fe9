/*
 * Base class of empty lifecycle hooks for a ViewGroup, which subclasses may override; canScroll
 * returns false. The two public flags are not touched by this class.
 */
package unnamed;

import android.view.ViewGroup;

public class ViewLifecycle {
    public boolean isAttached;
    public boolean isDetached;

    public void onDetach(ViewGroup viewGroup) {
    }

    public void onAttach(ViewGroup viewGroup) {
    }

    public void onLayout(ViewGroup viewGroup) {
    }

    public void onBind(BindingContext bindingContext) {
    }

    public boolean canScroll() {
        return false;
    }
}
