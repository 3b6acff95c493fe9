package unnamed;

/** Stands in for a Primes factory of the component graph; see {@link PrimesBinding}. */
public final class ayd extends PrimesBinding {
    public ayd(cyy argument0, cyy argument1) {
        super(argument0, argument1);
    }
}
