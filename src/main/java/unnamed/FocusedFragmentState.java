/*
 * Applies the view side of a fragment add or remove effect. On enter for an adding fragment, it
 * saves the focused child and attaches a detached view at zero alpha. It hides a visible
 * zero-alpha view and then applies the fragment's postAlpha. For a removing fragment it clears
 * focus. On start it clears the fragment's transitioning flag and asks the holder to update its
 * state.
 */
package unnamed;

import android.view.View;

import java.util.Objects;

/**
 * Operation that restores focus and visibility of a fragment's view while it is added, and
 * clears focus while it is removed.
 */
final class FocusedFragmentState extends EffectOperation {
    private final FragmentHolder owner;

    public FocusedFragmentState(int finalState, int lifecycleImpact, FragmentHolder owner) {
        super(finalState, lifecycleImpact, owner.fragment);
        this.owner = owner;
    }

    @Override
    public final void onStart() {
        super.onStart();
        fragment.transitioning = false;
        owner.updateState();
    }

    @Override
    public final void onEnter() {
        if (started) {
            return;
        }

        super.onEnter();
        if (lifecycleImpact == LifecycleImpact.ADDING) {
            FragmentHolder holder = owner;
            UiFragment fragment = holder.fragment;
            // The focused child is saved on the fragment before alpha and visibility change.
            View focused = fragment.view.findFocus();
            if (focused != null) {
                fragment.saveFocusedView(focused);
                if (UiFragmentManager.isLoggingEnabled(2)) {
                    focused.toString();
                    fragment.toString();
                }
            }
            View view = this.fragment.requireView();
            // A view without a parent is attached through the holder and made fully transparent.
            // This makes the next check switch it from visible to invisible.
            if (view.getParent() == null) {
                if (UiFragmentManager.isLoggingEnabled(2)) {
                    fragment.toString();
                    view.toString();
                }
                holder.attachView();
                view.setAlpha(0.0f);
            }
            // Visibility values 0 and 4 are View.VISIBLE and View.INVISIBLE. A transparent view
            // that is still visible is hidden, and the alpha set next does not undo that.
            if (view.getAlpha() == 0.0f && view.getVisibility() == 0) {
                if (UiFragmentManager.isLoggingEnabled(2)) {
                    view.toString();
                }
                view.setVisibility(4);
            }
            view.setAlpha(fragment.postAlpha());
            if (UiFragmentManager.isLoggingEnabled(2)) {
                fragment.postAlpha();
            }
        } else if (lifecycleImpact == LifecycleImpact.REMOVING) {
            UiFragment f = owner.fragment;
            View view = f.requireView();
            if (UiFragmentManager.isLoggingEnabled(2)) {
                Objects.toString(view.findFocus());
                view.toString();
                f.toString();
            }
            view.clearFocus();
        }
    }
}
