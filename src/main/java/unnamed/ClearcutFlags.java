/*
 * Builds, once at class load, the shared flag configuration from a list of four names. It also
 * builds the FlagFactory that the flag implementation classes use to create their flags. The class
 * cannot be instantiated.
 */
package unnamed;

public final class ClearcutFlags {
    private static final FlagConfig counters;
    public static final FlagFactory clearcutClient;
    public static volatile String logSourceOverride;

    static {
        FlagConfigBuilder module = new FlagConfigBuilder(new IndexedSupplier(13));
        module.addAll(ListUtils.listOf("METALOG_COUNTERS", "CLEARCUT_LOG_LOSS", "CLEARCUT_FUNNEL", "CLEARCUT_BACKSTOP"));

        counters = module.build();

        clearcutClient = new FlagFactory("com.google.android.gms.clearcut_client", counters);

        logSourceOverride = null;
    }

    private ClearcutFlags() {
    }
}
