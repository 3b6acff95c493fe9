/*
 * Holds one shared LongFlagsImpl in a FixedSupplier behind INSTANCE. The static helpers read the
 * first limit, the second limit and the feature switch through it. get casts the instance back
 * because the constructor always stores a FixedSupplier.
 */
package unnamed;

import android.content.Context;

public final class LongFlagsHolder implements InstanceSupplier {
    public static final LongFlagsHolder INSTANCE = new LongFlagsHolder();
    private final InstanceSupplier provider;

    public static long getFirstLimit(Context context) {
        return INSTANCE.get().getFirstLimit(context);
    }

    public static long getSecondLimit(Context context) {
        return INSTANCE.get().getSecondLimit(context);
    }

    public static boolean isFeatureEnabled(Context context) {
        return INSTANCE.get().isFeatureEnabled(context);
    }

    @Override
    public final LongFlags get() {
        return (LongFlags) ((FixedSupplier) this.provider).instance;
    }

    public LongFlagsHolder() {
        LongFlagsImpl instance = new LongFlagsImpl();
        this.provider = new FixedSupplier(instance);
    }
}
