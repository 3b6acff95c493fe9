/* The bit count Guava's Hashing.goodFastHash is asked for where the share preparer checks it (64). */
package unnamed;

public final class HashBits {
    public static final int bits = 64;

    private HashBits() {}
}
