/* Stands in for Guava's HashFunction, as the share preparer names it; crj is the one it uses. */
package unnamed;

import java.security.MessageDigest;

public abstract class ChecksumFunction {
    abstract MessageDigest newDigest();
}
