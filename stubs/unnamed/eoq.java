/* Stands in for OkHttp's okhttp3.internal.http2.Http2Stream: wraps one; h is close(errorCode, cause). */
package unnamed;

import java.io.IOException;
import okhttp3.internal.http2.Http2Stream;

public final class eoq {
    public final Http2Stream stream;

    public eoq(Http2Stream stream) {
        this.stream = stream;
    }

    public void h(ent errorCode, IOException cause) throws IOException {
        stream.close(errorCode.code, cause);
    }
}
