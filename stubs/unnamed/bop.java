package unnamed;

/** Stands in for a Primes factory of the component graph; see {@link PrimesBinding}. */
public final class bop extends PrimesBinding {
    public static final cyy a = new bop();

    private bop() {
    }
}
