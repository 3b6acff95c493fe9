/*
 * Mutable holder for a single byte; the byte-array constructor ignores its argument.
 */
package unnamed;

public final class ByteHolder {
    public byte value;

    public ByteHolder() {}

    public ByteHolder(byte[] ignored) {
        this();
    }
}
