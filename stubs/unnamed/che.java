/* Stands in for Guava's AsyncFunction wrapping under its short name c: the function's value becomes an immediate future. */
package unnamed;

public final class che {
    private che() {}

    public static bcs c(bcr function) {
        return input -> ctl.settable(function.apply(input), null);
    }
}
