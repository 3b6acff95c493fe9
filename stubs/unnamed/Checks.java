/* Stands in for Guava's Preconditions (checkState with a message, under the called name check); beginSection stands in for
 * Primes' tracing under the same merged name; areEqual is Kotlin's Intrinsics.areEqual. */
package unnamed;

public final class Checks {
    private Checks() {}

    public static void check(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    /** Opens a trace section; nothing is traced. */
    public static TraceSection beginSection(int kind, String name, int flags) {
        return new TraceSection();
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
