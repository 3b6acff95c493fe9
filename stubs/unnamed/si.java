/* Stands in for AndroidX Core's ViewPropertyAnimatorListener (the listener type ViewWrapper hands to {@link sh}). */
package unnamed;

import android.view.View;

public interface si {
    void onAnimationStart(View view);

    void onAnimationEnd(View view);

    void onAnimationCancel(View view);
}
