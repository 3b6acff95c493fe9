package unnamed;

/** Stands in for a Primes factory of the component graph; see {@link PrimesBinding}. */
public final class ayi extends PrimesBinding {
    public ayi(cyy argument0) {
        super(argument0);
    }
}
