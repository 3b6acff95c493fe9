package unnamed;

/** Stands in for a Primes factory of the component graph; see {@link PrimesBinding}. */
public final class apv extends PrimesBinding {
    public static final cyy a = new apv();

    private apv() {
    }
}
