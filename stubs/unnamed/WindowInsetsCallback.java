package unnamed;

import android.view.View;

/**
 * Stands in for AndroidX's OnApplyWindowInsetsListener.
 */
public interface WindowInsetsCallback {
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets);
}
