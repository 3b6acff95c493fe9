package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/** A proto output over a stream, buffering up to the given size; {@link #a} bytes are pending. */
public final class czc extends czd {
    private final OutputStream stream;
    private final byte[] buffer;
    public int a;

    /**
     * The dependency graph's use of this short name (Dagger's SingleCheck): a provider that keeps its
     * first value; the first build's {@link LazyProvider2}.
     */
    public static cyy b(cyy provider) {
        return (cyy) LazyProvider2.of(ObjectProvider.base(provider));
    }

    public czc(OutputStream stream, int bufferSize) {
        this.stream = stream;
        this.buffer = new byte[Math.max(bufferSize, 1)];
    }

    @Override
    public void write(byte[] bytes) throws IOException {
        if (a + bytes.length > buffer.length) {
            D();
            stream.write(bytes);
            return;
        }
        System.arraycopy(bytes, 0, buffer, a, bytes.length);
        a += bytes.length;
    }

    /** Writes the pending bytes to the stream. */
    public void D() throws IOException {
        stream.write(buffer, 0, a);
        a = 0;
    }
}
