package unnamed;

import java.util.Arrays;

/** An immutable run of bytes (the proto runtime's ByteString). */
public final class cyv {
    public static final cyv d = new cyv(new byte[0]);
    private final byte[] bytes;

    private cyv(byte[] bytes) {
        this.bytes = bytes;
    }

    /** Copies the bytes. */
    public static cyv q(byte[] bytes) {
        return new cyv(bytes.clone());
    }

    public static cyv copyFrom(byte[] bytes) {
        return q(bytes);
    }

    public int size() {
        return bytes.length;
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof cyv && Arrays.equals(bytes, ((cyv) other).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
