package unnamed;

/** Stands in for a Primes factory of the component graph; see {@link PrimesBinding}. */
public final class atb extends PrimesBinding {
    public atb(cyy argument0) {
        super(argument0);
    }
}
