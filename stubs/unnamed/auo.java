package unnamed;

/** Stands in for a Primes factory of the component graph; see {@link PrimesBinding}. */
public final class auo extends PrimesBinding {
    public auo(cyy argument0, cyy argument1) {
        super(argument0, argument1);
    }
}
