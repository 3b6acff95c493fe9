package unnamed;

/** Stands in for a Primes factory of the component graph; see {@link PrimesBinding}. */
public final class api extends PrimesBinding {
    public api(cyy argument0) {
        super(argument0);
    }
}
