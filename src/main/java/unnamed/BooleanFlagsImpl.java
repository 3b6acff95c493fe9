/*
 * Backs two boolean flags with Flag objects that the static initializer creates once from the
 * shared ClearcutFlags factory. Each getter reads its flag for the given Context and unboxes the
 * Boolean.
 */
package unnamed;

import android.content.Context;

public final class BooleanFlagsImpl implements BooleanFlags {
    @Deprecated
    public static final Flag firstFlag;

    @Deprecated
    public static final Flag secondFlag;

    @Override
    public final boolean isFirstEnabled(Context context) {
        return ((Boolean) firstFlag.get(context)).booleanValue();
    }

    @Override
    public final boolean isSecondEnabled(Context context) {
        return ((Boolean) secondFlag.get(context)).booleanValue();
    }

    static {
        FlagFactory clearcutClient = ClearcutFlags.clearcutClient;

        // Both flags are created with false as their default value.
        firstFlag = clearcutClient.createBooleanFlag(
                "45729759",
                false);

        secondFlag = clearcutClient.createBooleanFlag("45729445",
                false);
    }
}
