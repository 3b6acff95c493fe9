package unnamed;

/** Stands in for a Primes factory of the component graph; see {@link PrimesBinding}. */
public final class awb extends PrimesBinding {
    public awb(cyy argument0, cyy argument1, cyy argument2, cyy argument3, cyy argument4) {
        super(argument0, argument1, argument2, argument3, argument4);
    }
}
