/* Stands in for AndroidX collection's empty control group of a scatter set: all slots empty, then the sentinel. */
package unnamed;

public final class LongArrays {
    public static final long[] EMPTY_CONTROL = {0x80808080808080FFL, -1L};
}
