/*
 * Creates two boolean flags once from the shared ClearcutFlags factory, both with a default of
 * true. Each getter unboxes its flag's value for the given Context.
 */
package unnamed;

import android.content.Context;

public final class PrimaryFlagsImpl implements PrimaryFlags {

    @Deprecated
    public static final Flag firstFlag;
    @Deprecated
    public static final Flag secondFlag;

    @Override
    public final boolean isPrimaryEnabled(Context context) {
        return ((Boolean) firstFlag.get(context)).booleanValue();
    }

    @Override
    public final boolean isSecondaryEnabled(Context context) {
        return ((Boolean) secondFlag.get(context)).booleanValue();
    }

    static {
        FlagFactory clearcutClient = ClearcutFlags.clearcutClient;

        firstFlag =  clearcutClient.createBooleanFlag(
                "45744636",
                true);

        secondFlag =  clearcutClient.createBooleanFlag(
                "45756521",
                true);

    }
}
