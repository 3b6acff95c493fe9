/* Stands in for a Primes metric holder built with its kind. */
package unnamed;

public final class ary {
    public final int kind;

    public ary(int kind) {
        this.kind = kind;
    }
}
