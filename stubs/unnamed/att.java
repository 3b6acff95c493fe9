package unnamed;

/** Stands in for a Primes factory of the component graph; see {@link PrimesBinding}. */
public final class att extends PrimesBinding {
    public att(cyy argument0) {
        super(argument0);
    }
}
