package unnamed;

/** Stands in for a Primes factory of the component graph; see {@link PrimesBinding}. */
public final class avz extends PrimesBinding {
    public avz(cyy argument0, cyy argument1) {
        super(argument0, argument1);
    }
}
