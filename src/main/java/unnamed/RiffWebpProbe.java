/*
 * Returns 100 when the little-endian ints at the buffer's position and 8 bytes further on match
 * fixed values, read from a duplicate; otherwise, and for buffers under 12 bytes, it returns 0.
 */
package unnamed;

import java.io.Closeable;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class RiffWebpProbe implements Closeable {
    public static int probe(ByteBuffer buf0) {
        ByteBuffer buf = buf0.duplicate();
        if (buf.remaining() < 12) {
            return 0;
        }
        buf.order(ByteOrder.LITTLE_ENDIAN);
        if (buf.getInt() != 1179011410) {
            return 0;
        }
        buf.getInt();
        return buf.getInt() == 1346520407 ? 100 : 0;
    }

    @Override
    public void close() {
        throw null;
    }
}
