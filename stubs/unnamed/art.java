/* Stands in for a Primes metric holder built with its kind. */
package unnamed;

public final class art {
    public final int kind;

    public art(int kind) {
        this.kind = kind;
    }
}
