/* Stands in for AndroidX core's runnable that hands a loaded typeface to its callback. */
package unnamed;

import android.graphics.Typeface;

public final class FontRunnable implements Runnable {
    private final FontCallback callback;
    private final Typeface typeface;

    public FontRunnable(FontCallback callback, Typeface typeface, int kind) {
        this.callback = callback;
        this.typeface = typeface;
    }

    @Override
    public void run() {
        callback.onFontRetrieved(typeface);
    }
}
