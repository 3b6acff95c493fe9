package unnamed;

/** Stands in for a Primes factory of the component graph; see {@link PrimesBinding}. */
public final class asz extends PrimesBinding {
    public asz(cyy argument0) {
        super(argument0);
    }
}
