package unnamed;

/** Stands in for a Primes factory of the component graph; see {@link PrimesBinding}. */
public final class ayb extends PrimesBinding {
    public ayb(cyy argument0) {
        super(argument0);
    }
}
