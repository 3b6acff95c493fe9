/*
 * Provides a shared zero-length long array for empty slot storage.
 */
package unnamed;

public final class EmptyLongs {
    public static final long[] EMPTY_LONGS;

    static {
        new LongSet((byte[]) null);
        EMPTY_LONGS = new long[0];
    }
}
