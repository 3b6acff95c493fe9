package unnamed;

/** Stands in for a Primes factory of the component graph; see {@link PrimesBinding}. */
public final class ath extends PrimesBinding {
    public ath(cyy argument0) {
        super(argument0);
    }
}
