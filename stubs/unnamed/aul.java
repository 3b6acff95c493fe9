package unnamed;

/** Stands in for a Primes factory of the component graph; see {@link PrimesBinding}. */
public final class aul extends PrimesBinding {
    public aul(cyy argument0) {
        super(argument0);
    }
}
