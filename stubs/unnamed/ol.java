package unnamed;

import android.view.View;

/**
 * Stands in for AndroidX's ViewCompat: aL is setOnApplyWindowInsetsListener.
 */
public final class ol {
    private ol() {
    }

    public static void aL(View view, WindowInsetsCallback listener) {
        view.setOnApplyWindowInsetsListener(new WindowInsetsListenerWrapper(view, listener));
    }
}
