/* Stands in for AndroidX Core's adapter from a ViewPropertyAnimator update listener to the platform's AnimatorUpdateListener;
 * the listener object is only held. */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class sg implements ValueAnimator.AnimatorUpdateListener {
    private final Object listener;
    private final View view;

    public sg(Object listener, View view) {
        this.listener = listener;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
    }
}
