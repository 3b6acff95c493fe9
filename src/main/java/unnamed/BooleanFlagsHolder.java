/*
 * Keeps one shared BooleanFlagsImpl inside a FixedSupplier, reachable through INSTANCE. The static
 * isSecondEnabled shortcut reads its flag through that same instance.
 */
package unnamed;

import android.content.Context;

public final class BooleanFlagsHolder implements InstanceSupplier {
    public static final BooleanFlagsHolder INSTANCE = new BooleanFlagsHolder();
    private final InstanceSupplier provider;

    public static boolean isSecondEnabled(Context context) {
        return INSTANCE.get().isSecondEnabled(context);
    }

    @Override
    public final BooleanFlags get() {
        // The cast holds because the constructor always stores a FixedSupplier.
        return (BooleanFlags) ((FixedSupplier) this.provider).instance;
    }

    public BooleanFlagsHolder() {
        BooleanFlagsImpl instance = new BooleanFlagsImpl();
        this.provider = new FixedSupplier(instance);
    }
}
