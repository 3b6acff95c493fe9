/*
 * Holds one shared PrimaryFlagsImpl in a FixedSupplier behind INSTANCE; get casts it back because
 * the constructor always stores a FixedSupplier.
 */
package unnamed;

public final class PrimaryFlagsHolder implements InstanceSupplier {
    public static final PrimaryFlagsHolder INSTANCE = new PrimaryFlagsHolder();
    private final InstanceSupplier provider;

    @Override
    public final PrimaryFlags get() {
        return (PrimaryFlags) ((FixedSupplier) this.provider).instance;
    }

    public PrimaryFlagsHolder() {
        PrimaryFlagsImpl instance = new PrimaryFlagsImpl();
        this.provider = new FixedSupplier(instance);
    }
}
