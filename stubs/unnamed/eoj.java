/*
 * Stands in for OkHttp's okhttp3.internal.http2.Http2Connection under its short name (the same class as
 * {@link Http2Session}): c is its listener, e its connection name.
 */
package unnamed;

import java.io.IOException;
import okhttp3.internal.http2.Http2Connection;

public final class eoj extends Http2Session {
    public final Listener c;
    public final String e;

    public eoj(Http2Connection connection, Http2Connection.Listener listener, String connectionName) {
        super(connection);
        this.c = new Listener(listener);
        this.e = connectionName;
    }

    /** Http2Connection.Listener: d is onStream, c is onSettings. */
    public static final class Listener {
        private final Http2Connection.Listener listener;

        Listener(Http2Connection.Listener listener) {
            this.listener = listener;
        }

        public void d(eoq stream) throws IOException {
            listener.onStream(stream.stream);
        }

        public void c(eoj connection, eov settings) {
            listener.onSettings(connection.connection, settings.settings);
        }
    }
}
