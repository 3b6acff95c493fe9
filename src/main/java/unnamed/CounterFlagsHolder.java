/*
 * Holds one shared CounterFlagsImpl in a FixedSupplier behind INSTANCE; get casts it back because
 * the constructor always stores a FixedSupplier.
 */
package unnamed;

public final class CounterFlagsHolder implements InstanceSupplier {
    public static final CounterFlagsHolder INSTANCE = new CounterFlagsHolder();
    private final InstanceSupplier provider;

    @Override
    public final CounterFlags get() {
        return (CounterFlags) ((FixedSupplier) this.provider).instance;
    }

    public CounterFlagsHolder() {
        CounterFlagsImpl instance = new CounterFlagsImpl();
        this.provider = new FixedSupplier(instance);
    }
}
