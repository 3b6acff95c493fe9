package unnamed;

/** Stands in for a Primes factory of the component graph; see {@link PrimesBinding}. */
public final class ats extends PrimesBinding {
    public ats(cyy argument0) {
        super(argument0);
    }
}
