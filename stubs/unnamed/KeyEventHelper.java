/* Stands in for AndroidX core's KeyEventDispatcher.dispatchKeyEvent: with no action bar or view handler here, the component dispatches the key itself. */
package unnamed;

import android.view.KeyEvent;

public final class KeyEventHelper {
    public static boolean dispatchKeyEvent(KeyEventDispatcher component, KeyEvent event) {
        return component.superDispatchKeyEvent(event);
    }
}
