package unnamed;

/** Stands in for a Primes factory of the component graph; see {@link PrimesBinding}. */
public final class avi extends PrimesBinding {
    public avi(cyy argument0) {
        super(argument0);
    }
}
