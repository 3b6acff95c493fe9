package unnamed;

/** Stands in for a Primes factory of the component graph; see {@link PrimesBinding}. */
public final class avv extends PrimesBinding {
    public avv(cyy argument0) {
        super(argument0);
    }
}
