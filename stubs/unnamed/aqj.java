package unnamed;

/** Stands in for a Primes factory of the component graph; see {@link PrimesBinding}. */
public final class aqj extends PrimesBinding {
    public aqj(cyy argument0) {
        super(argument0);
    }
}
