package unnamed;

/** Stands in for a Primes factory of the component graph; see {@link PrimesBinding}. */
public final class aoa extends PrimesBinding {
    public aoa(cyy argument0) {
        super(argument0);
    }
}
