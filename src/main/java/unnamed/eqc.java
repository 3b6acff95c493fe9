/*
 * Adapts an Okio BufferedSink to BufferSink, so each write, flush and close goes straight to the
 * wrapped sink, and n gives an OutputStream over that same sink.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/** An Okio BufferedSink; {@code n} opens it as an OutputStream. */
public final class eqc implements BufferSink {
    public final okio.BufferedSink sink;

    public eqc(okio.BufferedSink sink) {
        this.sink = sink;
    }

    public OutputStream n() {
        return sink.outputStream();
    }

    @Override
    public void write(byte[] bytes) throws IOException {
        sink.write(bytes);
    }

    @Override
    public void flush() throws IOException {
        sink.flush();
    }

    @Override
    public void close() throws IOException {
        sink.close();
    }
}
