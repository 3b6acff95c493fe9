/*
 * Creates two message-typed flags once from the shared ClearcutFlags factory, each parsed by a
 * FlagParser and given an encoded default string. The getters read their flag for a Context and
 * cast the result to ConfigMessage.
 */
package unnamed;

import android.content.Context;

public final class CounterFlagsImpl implements CounterFlags {
    @Deprecated
    public static final Flag firstFlag;

    @Deprecated
    public static final Flag secondFlag;

    @Override
    public final ConfigMessage getFirstFlag(Context context) {
        return (ConfigMessage) firstFlag.get(context);
    }

    @Override
    public final ConfigMessage getSecondFlag(Context context) {
        return (ConfigMessage) secondFlag.get(context);
    }

    static {
        FlagFactory clearcutClient = ClearcutFlags.clearcutClient;

        firstFlag =  clearcutClient.createProtoFlag(
                "45711908",
                new FlagParser(1),
                "CAA");

        secondFlag =  clearcutClient.createProtoFlag(
                "45711910",
                new FlagParser(1),
                "CAI");
    }
}
