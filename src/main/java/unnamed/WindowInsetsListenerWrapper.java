/*
 * Adapts the platform insets listener to a callback that takes WindowInsetsCompat. Each incoming
 * insets object is wrapped with its view and passed on, and the callback's result is converted
 * back for the framework.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

final class WindowInsetsListenerWrapper implements View.OnApplyWindowInsetsListener {
    final WindowInsetsCallback callback;

    public WindowInsetsListenerWrapper(View rootView, WindowInsetsCallback callback) {
        this.callback = callback;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View v, WindowInsets windowInsets) {
        WindowInsetsCompat insets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, v);
        return this.callback.onApplyWindowInsets(v, insets).toWindowInsets();
    }
}
