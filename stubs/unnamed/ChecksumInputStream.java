/* Stands in for Guava's HashingInputStream as AttachmentHelper names it (crc): hasher.hash().asLong(). */
package unnamed;

import java.io.InputStream;

public final class ChecksumInputStream extends crc {
    public final Hasher hasher = new Hasher();

    public ChecksumInputStream(ChecksumFunction function, InputStream in) {
        super(function, in);
    }

    /** The stream's hasher: hash() ends the digest of the bytes read so far. */
    public final class Hasher {
        public crc.HashCode hash() {
            return a();
        }
    }
}
