/* Stands in for Guava's Preconditions (checkState with a message, under the called name check). */
package unnamed;

public final class Checks {
    private Checks() {}

    public static void check(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
