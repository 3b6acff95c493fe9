package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

/**
 * An immutable run of bytes (the proto runtime's ByteString). The dependency graph uses the same short
 * name for its map factory (Dagger's MapFactory): {@link #cyv(Map)} and the empty {@link #b}, which are the
 * first build's {@link MapProvider}.
 */
public final class cyv extends MapProvider {
    public static final cyv d = new cyv(new byte[0]);
    public static final cyy b = MapProvider.EMPTY_PROVIDER;
    private final byte[] bytes;

    private cyv(byte[] bytes) {
        super(Collections.emptyMap());
        this.bytes = bytes;
    }

    /** A map factory: each get gives the values of the providers by key. */
    public cyv(Map providers) {
        super(providers);
        this.bytes = new byte[0];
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
