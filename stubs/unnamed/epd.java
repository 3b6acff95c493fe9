/* Stands in for OkHttp's okhttp3.internal.platform.Platform: b is the current platform, f is log. */
package unnamed;

import okhttp3.internal.platform.Platform;

public final class epd {
    public static final epd b = new epd();

    private epd() {}

    public void f(String message, int level, Throwable t) {
        Platform.Companion.get().log(message, level, t);
    }
}
