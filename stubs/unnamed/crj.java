/*
 * Stands in for Guava's Hashing as the share preparer names it: {@code b} is goodFastHash(64), a hash
 * that only has to agree within one process (the preparer drops a second file with the same content).
 * SHA-256 cut to its first 64 bits does that work.
 */
package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class crj extends ChecksumFunction {
    public static final crj b = new crj();

    @Override
    MessageDigest newDigest() {
        try {
            return MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
