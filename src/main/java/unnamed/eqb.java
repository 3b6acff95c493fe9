package unnamed;

import okio.Buffer;

/** An Okio Buffer that serialised bytes are written into; {@code L} takes them all out. */
public final class eqb {
    final Buffer buffer = new Buffer();

    /** The argument is not read. */
    public eqb(int unused) {
    }

    public byte[] L() {
        return buffer.readByteArray();
    }
}
