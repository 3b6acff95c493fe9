/* Stands in for Guava's Objects.equal. */
package unnamed;

public final class EqualsHelper {
    private EqualsHelper() {
    }

    public static boolean equal(Object a, Object b) {
        return java.util.Objects.equals(a, b);
    }
}
