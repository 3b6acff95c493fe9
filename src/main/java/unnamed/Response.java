/*
 * Snapshots an OkHttp response into fields at construction: status code, message, and the
 * originating request and headers wrapped in this package's types, plus the body when there is
 * one. Closing and text both hand straight to the OkHttp response.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

/** An OkHttp Response read through fields. */
public class Response implements Closeable {
    /** A response body: {@code d} reads all its bytes, {@code source} its stream. */
    public static final class Body {
        private final okhttp3.ResponseBody body;

        Body(okhttp3.ResponseBody body) {
            this.body = body;
        }

        public byte[] d() throws IOException {
            // OkHttp's bytes() buffers the whole body in memory and consumes it, so d and source
            // cannot both read the same body.
            return body.bytes();
        }

        public BufferedSource source() {
            return new BufferedSource(body.source());
        }
    }

    public final okhttp3.Response response;
    public final int code;
    public final String message;
    public final Request request;
    public final Headers headers;
    public final Body body;

    public Response(okhttp3.Response response) {
        this.response = response;
        this.code = response.code();
        this.message = response.message();
        this.request = new Request(response.request());
        this.headers = new Headers(response.headers());
        // body is null when OkHttp reports none, so callers must check it before reading bytes or
        // the stream.
        this.body = response.body() == null ? null : new Body(response.body());
    }

    @Override
    public void close() {
        response.close();
    }

    @Override
    public String toString() {
        return response.toString();
    }
}
