/* Stands in for AndroidX core's KeyEventDispatcher.Component: the activity's own key dispatch. */
package unnamed;

import android.view.KeyEvent;

public interface KeyEventDispatcher {
    boolean superDispatchKeyEvent(KeyEvent event);
}
