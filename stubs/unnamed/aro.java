package unnamed;

/** Stands in for a Primes factory of the component graph; see {@link PrimesBinding}. */
public final class aro extends PrimesBinding {
    public aro(cyy argument0) {
        super(argument0);
    }
}
