/*
 * Reads five long limits and one boolean switch from a FlagRegistry of six slots, built once from
 * the shared ClearcutFlags factory. Each getter asks the registry for the flag at its slot, giving
 * the key and the default. It then reads that flag for the Context and unboxes the value.
 */
package unnamed;

import android.content.Context;

public final class LongFlagsImpl implements LongFlags {
    private static final FlagRegistry flags;

    static {
        FlagFactory clearcutClient = ClearcutFlags.clearcutClient;

        flags = new FlagRegistry(clearcutClient, 6);
    }

    @Override
    public final long getFirstLimit(Context context) {
        // Slots 1 to 5 hold the long flags and slot 0 holds the boolean, so all six registry slots
        // are used.
        return ((Long) flags.longFlag(1,
                "45735494",
                100L).get(context)).longValue();
    }

    @Override
    public final long getSecondLimit(Context context) {
        return ((Long) flags.longFlag(2,
                "45735491",
                100L).get(context)).longValue();
    }

    @Override
    public final long getThirdLimit(Context context) {
        return ((Long) flags.longFlag(3,
                "45735492",
                524288L).get(context)).longValue();
    }

    @Override
    public final long getFourthLimit(Context context) {
        return ((Long) flags.longFlag(4,
                "45735495",
                5L).get(context)).longValue();
    }

    @Override
    public final long getFifthLimit(Context context) {
        return ((Long) flags.longFlag(5,
                "45735493",
                524288L).get(context)).longValue();
    }

    @Override
    public final boolean isFeatureEnabled(Context context) {
        return ((Boolean) flags.booleanFlag(0,
                "45735490",
                false).get(context)).booleanValue();
    }
}
