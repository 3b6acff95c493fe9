package unnamed;

/** Stands in for a Primes factory of the component graph; see {@link PrimesBinding}. */
public final class bli extends PrimesBinding {
    public static final cyy a = new bli();

    private bli() {
    }
}
