package unnamed;

/** Supplies one instance, fixed at construction. */
public final class FixedSupplier implements InstanceSupplier {
    public final Object instance;

    public FixedSupplier(Object instance) {
        this.instance = instance;
    }

    @Override
    public Object get() {
        return instance;
    }
}
