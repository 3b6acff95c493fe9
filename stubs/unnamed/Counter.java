/* Stands in for a Primes counter of the given kind; the stand-in counts nothing. */
package unnamed;

public final class Counter {
    public final int kind;

    public Counter(int kind) {
        this.kind = kind;
    }
}
