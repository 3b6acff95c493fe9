/* Stands in for OkHttp's okhttp3.internal.http2.Settings: wraps one. */
package unnamed;

import okhttp3.internal.http2.Settings;

public final class eov {
    public final Settings settings;

    public eov(Settings settings) {
        this.settings = settings;
    }
}
