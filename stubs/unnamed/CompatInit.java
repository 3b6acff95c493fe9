package unnamed;

import android.app.Activity;

/**
 * Stands in for the AndroidX set-up that a() runs on an activity before its onCreate (edge-to-edge
 * display). The app targets SDK 34, where the window keeps its content inside the system bars, so
 * there is nothing to set up.
 */
public final class CompatInit {
    private CompatInit() {
    }

    public static void a(Activity activity) {
    }
}
