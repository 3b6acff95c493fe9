package unnamed;

/** Stands in for a Primes factory of the component graph; see {@link PrimesBinding}. */
public final class atg extends PrimesBinding {
    public atg(cyy argument0, cyy argument1, cyy argument2, cyy argument3) {
        super(argument0, argument1, argument2, argument3);
    }
}
