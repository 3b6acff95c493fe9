/* Stands in for Guava's Preconditions (checkArgument, and checkState with a message under the called name check); beginSection stands in for
 * Primes' tracing under the same merged name. */
package unnamed;

public final class Checks {
    private Checks() {}

    public static void checkArgument(boolean expression, String message) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void check(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    /** Opens a trace section; nothing is traced. */
    public static TraceSection beginSection(int kind, String name, int flags) {
        return new TraceSection();
    }
}
