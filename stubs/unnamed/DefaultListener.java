/* Stands in for a Primes default component that the module provider hands out; the stand-in does nothing. */
package unnamed;

public final class DefaultListener {
    public final int kind;

    public DefaultListener(int kind) {
        this.kind = kind;
    }
}
