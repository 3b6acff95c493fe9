package unnamed;

/** Stands in for a Primes factory of the component graph; see {@link PrimesBinding}. */
public final class bin extends PrimesBinding {
    public bin(cyy argument0, int argument1) {
        super(argument0, argument1);
    }

    public bin(cyy argument0, int argument1, Object argument2) {
        super(argument0, argument1);
    }
}
