package unnamed;

import java.io.IOException;

import okhttp3.MediaType;
import okio.BufferedSink;

/** An OkHttp request body that the app's code can hold under its own name. */
public abstract class RequestBody extends okhttp3.RequestBody {
    /** The body as this type: itself when it is one, else a body that hands on to it. */
    static RequestBody of(okhttp3.RequestBody body) {
        if (body == null || body instanceof RequestBody) {
            return (RequestBody) body;
        }
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() {
                try {
                    return body.contentLength();
                } catch (IOException e) {
                    throw Interceptor.sneakyThrow(e);
                }
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                body.writeTo(sink);
            }
        };
    }

    @Override
    public long contentLength() {
        return -1L;
    }
}
