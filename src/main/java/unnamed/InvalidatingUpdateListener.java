/*
 * On each animation frame, invalidates the parent of the view held by the AnimatedViewHolder that
 * is the state's current value, so the parent redraws. The view field is stored but not read.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class InvalidatingUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final FlowCollector state;
    public final View view;

    public InvalidatingUpdateListener(FlowCollector flowCollector, View view) {
        this.state = flowCollector;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        ((View) ((AnimatedViewHolder) this.state.value).view.getParent()).invalidate();
    }
}
