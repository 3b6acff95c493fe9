package unnamed;

/** Encodes a proto message of a known size into a byte string: {@link #b} takes the bytes. */
public final class CacheHolder {
    private final byte[] buffer;
    public final czd b;

    public CacheHolder(int size) {
        this.buffer = new byte[size];
        this.b = czd.V(buffer);
    }

    /** The bytes written, after checking the output was filled. */
    public cyv d() {
        b.W();
        return cyv.q(buffer);
    }
}
