/*
 * Forwards the platform Animator listener's start, end and cancel events to the matching
 * AnimatorCallback method, ignoring the Animator argument. The view field is stored but not read
 * here.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class AnimatorCallbackAdapter extends AnimatorListenerAdapter {
    final AnimatorCallback callback;
    final View view;

    public AnimatorCallbackAdapter(AnimatorCallback animatorCallback, View view) {
        this.callback = animatorCallback;
        this.view = view;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        this.callback.onCancel();
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.callback.onEnd();
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        this.callback.onStart();
    }
}
