package unnamed;

/**
 * Stands in for Hilt's ApplicationComponentManager: builds the application's component from the
 * supplier on first use and keeps it.
 */
public final class djn implements dju {
    private final ApplicationComponentSupplier supplier;
    private volatile Object component;

    public djn(ApplicationComponentSupplier supplier) {
        this.supplier = supplier;
    }

    @Override
    public Object f() {
        if (component == null) {
            synchronized (this) {
                if (component == null) {
                    component = supplier.get();
                }
            }
        }
        return component;
    }
}
