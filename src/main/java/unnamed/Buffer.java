package unnamed;

/** An Okio Buffer; {@code snapshot} copies it, so reading the copy leaves it whole. */
public final class Buffer {
    private final okio.Buffer buffer;

    public Buffer(okio.Buffer buffer) {
        this.buffer = buffer;
    }

    public Buffer snapshot() {
        return new Buffer(buffer.clone());
    }

    public String readUtf8() {
        return buffer.readUtf8();
    }
}
