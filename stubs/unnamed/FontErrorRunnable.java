/* Stands in for AndroidX core's runnable that hands a font failure to its callback. */
package unnamed;

public final class FontErrorRunnable implements Runnable {
    private final FontCallback callback;
    private final int reason;

    public FontErrorRunnable(FontCallback callback, int reason, int kind) {
        this.callback = callback;
        this.reason = reason;
    }

    @Override
    public void run() {
        callback.onFontRetrievalFailed(reason);
    }
}
