package unnamed;

/** Stands in for a Primes factory of the component graph; see {@link PrimesBinding}. */
public final class aph extends PrimesBinding {
    public aph(cyy argument0, int argument1) {
        super(argument0, argument1);
    }
}
