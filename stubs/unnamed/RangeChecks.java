/* Stands in for Guava's Preconditions range check. */
package unnamed;

public final class RangeChecks {
    private RangeChecks() {
    }

    public static void checkRange(int value, int bound) {
        if (value < 0 || value > bound) {
            throw new IllegalArgumentException(value + " out of range [0, " + bound + "]");
        }
    }
}
