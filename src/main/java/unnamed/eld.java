package unnamed;

import java.io.IOException;

import okhttp3.MediaType;
import okio.BufferedSink;

/** An OkHttp request body written by the app: {@code a} gives its type, {@code b} writes it. */
public abstract class eld extends RequestBody {
    public abstract MediaTypes a();

    public abstract void b(eqc sink) throws IOException;

    @Override
    public final MediaType contentType() {
        MediaTypes type = a();
        return type == null ? null : type.mediaType;
    }

    @Override
    public final void writeTo(BufferedSink sink) throws IOException {
        b(new eqc(sink));
    }
}
