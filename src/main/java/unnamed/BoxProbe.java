/*
 * Scores how well a buffer parses as a run of size-prefixed boxes. It walks the box headers on a
 * duplicate, so the caller's position is unchanged, and returns the percentage of boxes whose type
 * is accepted, with size limits for two of the types.
 */
package unnamed;

import java.io.Closeable;
import java.nio.ByteBuffer;

public final class BoxProbe implements Closeable {
    public static int probe(ByteBuffer buf0) {
        ByteBuffer buf = buf0.duplicate();
        int totalBoxes = 0;
        int eligibleBoxes = 0;

        while (buf.remaining() >= 8) {
            long size = CodecUtils.toUnsignedLong(buf.getInt());
            int type = buf.getInt();
            int headerSize = 8;
            // A size of 1 means a 64-bit size follows, which makes the header 16 bytes.
            if (size == 1L) {
                size = buf.getLong();
                headerSize = 16;
                if (size < 16L) {
                    break;
                }
            } else if (size < 8L) {
                break;
            }

            if (
                (type == BoxType.TYPE_A && size < 64L) ||
                (type == BoxType.TYPE_C && size < 104857600L) ||
                type == BoxType.TYPE_B ||
                type == BoxType.TYPE_D ||
                type == BoxType.TYPE_E
            ) {
                ++eligibleBoxes;
            }
            ++totalBoxes;

            // Larger boxes end the walk, because the skip length has to fit in an int.
            if (size >= 2147483647L) {
                break;
            }
            ChannelUtils.skip(buf, (int)(size - (long)headerSize));
        }

        // Example: 3 eligible boxes out of 4 give 75, and a buffer without one full header gives
        // 0.
        return totalBoxes == 0 ? 0 : (eligibleBoxes * 100) / totalBoxes;
    }

    @Override
    public void close() {
        throw null;
    }
}
