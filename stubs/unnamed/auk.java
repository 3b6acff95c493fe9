package unnamed;

/** Stands in for a Primes factory of the component graph; see {@link PrimesBinding}. */
public final class auk extends PrimesBinding {
    public auk(cyy argument0) {
        super(argument0);
    }
}
