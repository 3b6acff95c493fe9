/* Stands in for Guava's Hashing as AttachmentHelper names it: DEFAULT is goodFastHash(64) (crj.b). */
package unnamed;

public final class Checksums {
    public static final ChecksumFunction DEFAULT = crj.b;

    private Checksums() {}
}
