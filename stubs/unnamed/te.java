/* Stands in for AndroidX Core's WindowInsetsControllerCompat implementation over a window. */
package unnamed;

import android.view.Window;

public final class te {
    public final Window window;
    public final Object owner;
    public final rw keyboardController;

    public te(Window window, Object owner, rw keyboardController) {
        this.window = window;
        this.owner = owner;
        this.keyboardController = keyboardController;
    }
}
