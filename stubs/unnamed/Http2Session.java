/* Stands in for OkHttp's okhttp3.internal.http2.Http2Connection under a descriptive name: wraps one; sendPing is writePing. */
package unnamed;

import okhttp3.internal.http2.Http2Connection;

public class Http2Session {
    public final Http2Connection connection;

    public Http2Session(Http2Connection connection) {
        this.connection = connection;
    }

    public void sendPing(boolean reply, int payload1, int payload2) {
        connection.writePing(reply, payload1, payload2);
    }
}
