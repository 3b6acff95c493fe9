/* Stands in for Guava's HashingInputStream as the share preparer names it: {@code a()} is hash(), its {@code c()} asLong().
 * AttachmentHelper names it ChecksumInputStream. */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;

public class crc extends FilterInputStream {
    private final MessageDigest digest;

    public crc(ChecksumFunction function, InputStream in) {
        super(in);
        this.digest = function.newDigest();
    }

    @Override
    public int read() throws IOException {
        int b = in.read();
        if (b != -1) {
            digest.update((byte) b);
        }
        return b;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int count = in.read(buffer, offset, length);
        if (count > 0) {
            digest.update(buffer, offset, count);
        }
        return count;
    }

    /** The hash of the bytes read so far (ends the digest). */
    public HashCode a() {
        return new HashCode(digest.digest());
    }

    /** Guava's HashCode: {@code c()} is asLong, the first eight bytes little-endian. */
    public static final class HashCode {
        private final byte[] bytes;

        HashCode(byte[] bytes) {
            this.bytes = bytes;
        }

        /** asLong under its own name. */
        public long asLong() {
            return c();
        }

        public long c() {
            return ByteBuffer.wrap(bytes, 0, 8).order(ByteOrder.LITTLE_ENDIAN).getLong();
        }
    }
}
