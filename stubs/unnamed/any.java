package unnamed;

/** Stands in for the Primes factory of the graph's clock ({@link Clock}); see {@link PrimesBinding}. */
public final class any extends PrimesBinding {
    public static final cyy a = new any();

    private any() {
    }

    @Override
    public Object get() {
        return new Clock();
    }
}
