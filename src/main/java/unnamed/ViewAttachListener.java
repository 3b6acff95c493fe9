/*
 * When told that a view was attached to a window, adds itself as a global layout listener on that
 * view's tree observer. The layout and detach callbacks have empty bodies.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.WeakHashMap;

final class ViewAttachListener implements ViewTreeObserver.OnGlobalLayoutListener, View.OnAttachStateChangeListener {
    public final WeakHashMap listeners = new WeakHashMap();

    public ViewAttachListener() {
    }

    public final void addLayoutListener(View view) {
        ViewTreeObserver observer = view.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(this);
    }

    @Override
    public final void onGlobalLayout() {
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        this.addLayoutListener(view);
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
    }
}
