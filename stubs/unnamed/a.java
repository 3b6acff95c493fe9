/* Stands in for the desugar library's backport of Long.hashCode(long). */
package unnamed;

public final class a {
    public static int i(long value) {
        return Long.hashCode(value);
    }
}
