package unnamed;

/** An Okio BufferedSource; {@code timeout(n)} asks for up to n bytes to be buffered. */
public final class BufferedSource {
    private final okio.BufferedSource source;

    public BufferedSource(okio.BufferedSource source) {
        this.source = source;
    }

    public boolean timeout(long byteCount) {
        try {
            return source.request(byteCount);
        } catch (java.io.IOException e) {
            throw Interceptor.sneakyThrow(e);
        }
    }

    public Buffer buffer() {
        return new Buffer(source.getBuffer());
    }
}
