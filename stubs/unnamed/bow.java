/* Stands in for a Primes value ButtonResources' registry constructor builds with its kind. */
package unnamed;

public final class bow {
    public final int kind;

    public bow(int kind) {
        this.kind = kind;
    }
}
