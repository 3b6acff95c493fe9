/* Stands in for Guava's AsyncFunction wrapping under its short name c; the functions handed to it are already
 * asynchronous ({@link bcs}). */
package unnamed;

public final class che {
    private che() {}

    public static bcs c(bcs function) {
        return function;
    }
}
