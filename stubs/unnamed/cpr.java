/* Stands in for Guava's Futures.immediateFuture under its short name y. */
package unnamed;

public final class cpr {
    private cpr() {}

    public static cvo y(Object value) {
        return ctl.settable(value, null);
    }
}
