/* Stands in for AndroidX core's ViewCompat.setAccessibilityDelegate (setDelegate) merged with a class-loading marker (VALUE). */
package unnamed;

import android.view.View;

public final class KeyConstants {
    public static final int VALUE = 0;

    public static void setDelegate(View view, View.AccessibilityDelegate delegate) {
        view.setAccessibilityDelegate(delegate);
    }
}
