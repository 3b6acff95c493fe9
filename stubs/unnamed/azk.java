/* Stands in for Primes' listener for view calls from the wrong thread, and View.registerCalledFromWrongThreadListener
 * (SDK 37), which the SDK 35 the app compiles against lacks: registration is looked up at run time. */
package unnamed;

import android.view.View;

public final class azk {
    public static void registerCalledFromWrongThreadListener(azk listener) {
        for (java.lang.reflect.Method method : View.class.getMethods()) {
            if (method.getName().equals("registerCalledFromWrongThreadListener")) {
                try {
                    method.invoke(null, listener);
                } catch (ReflectiveOperationException | IllegalArgumentException e) {
                    return;
                }
            }
        }
    }
}
