/* Stands in for OkHttp's Http2Connection.ReaderRunnable: wraps one; f applies the peer's settings and acks them. */
package unnamed;

import okhttp3.internal.http2.Http2Connection;

public final class eoi {
    public final Http2Connection.ReaderRunnable reader;

    public eoi(Http2Connection.ReaderRunnable reader) {
        this.reader = reader;
    }

    public void f(eov settings) {
        reader.applyAndAckSettings(false, settings.settings);
    }
}
