/*
 * Holds network monitoring settings as a value object: an enablement code, a batch size, an
 * optional metric extension provider and a domain allowlist, compared in equals and reflected in
 * hashCode and toString. createDefault hands out a preset ConfigBuilder2 rather than an instance
 * of this class. Several interface methods return fixed values instead of reading fields.
 */
package unnamed;

public final class NetworkConfigurations implements Configurable {
    private int enablement;
    private int batchSize;
    private Optional2 metricExtensionProvider;
    private ImmutableList customDomainAllowlist;

    public NetworkConfigurations(
            final int enablement, final int batchSize, final Optional2 corpusMinimizer, final ImmutableList schemas) {
        super();
        this.enablement = enablement;
        this.batchSize = batchSize;
        this.metricExtensionProvider = corpusMinimizer;
        this.customDomainAllowlist = schemas;
    }

    public static final ConfigBuilder2 createDefault() {
        // A new builder on each call, so callers can change the presets without affecting one
        // another.
        ConfigBuilder2 builder = new ConfigBuilder2(null, null);
        builder.batchSize = 50;
        builder.maxEvents = 3;
        builder.sanitizer = DefaultPolicy.INSTANCE;
        builder.enablement = 1;
        return builder;
    }

    /** The same builder under the name PrimesModuleProvider calls. */
    public static final ConfigBuilder2 createDefaults() {
        return createDefault();
    }

    @Override
    public final int getMaxEvents() {
        // Fixed at Integer.MAX_VALUE, independent of any field and of the builder's maxEvents
        // preset.
        return Integer.MAX_VALUE;
    }

    @Override
    public final Provider getUrlSanitizer() {
        return null;
    }

    @Override
    public final boolean isEnabled() {
        // Only enablement code 3 counts as enabled; for example 1, the code the default builder
        // sets, does not.
        return getEnablement() == 3;
    }

    public final int getBatchSize() {
        return this.batchSize;
    }

    public final Optional2 getMetricExtensionProvider() {
        return this.metricExtensionProvider;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof NetworkConfigurations) {
            final NetworkConfigurations other = (NetworkConfigurations) object;
            // an enablement of 0 is treated as missing
            if (this.enablement == 0) {
                throw null;
            }
            // metricExtensionProvider is compared with its own equals, so a null provider here
            // throws NullPointerException; the allowlists are compared through Checks.equalsLists.
            return this.enablement == other.getEnablement() && this.batchSize == other.getBatchSize() && this.metricExtensionProvider.equals(other.getMetricExtensionProvider()) && Checks.equalsLists(this.customDomainAllowlist, other.getCustomDomainAllowlist());
        }
        return false;
    }

    public final ImmutableList getCustomDomainAllowlist() {
        return this.customDomainAllowlist;
    }

    public final int getEnablement() {
        return this.enablement;
    }

    @Override
    public final int hashCode() {
        int enablementHash = Utils.enumHashCode(this.enablement);
        int batch = this.batchSize;
        // -721379959 is 1000003 * 1000003 after int overflow, so enablement and batchSize are
        // folded in with the usual 1000003 multiplier; 1237 is Boolean.hashCode(false).
        int hash = (((((enablementHash ^ 1000003) * 1000003) ^ batch) * -721379959) ^ 1237);
        hash = (hash * 1000003);
        // metricExtensionProvider is left out of the hash, which still keeps equal objects hashing
        // equal, since equals compares a superset of these fields.
        return this.customDomainAllowlist.hashCode() ^ (hash ^ 0x79a31aac) * 1000003;
    }

    @Override
    public final String toString() {
        ImmutableList schemas = this.customDomainAllowlist;
        String name = Enablement.toName(this.enablement);
        int batchSize = this.batchSize;
        String s2 = String.valueOf(this.metricExtensionProvider);
        String s3 = String.valueOf(schemas);
        StringBuilder sb = new StringBuilder();
        // urlSanitizer and enableUrlAutoSanitization are printed as fixed text, not read from
        // fields.
        sb.append("NetworkConfigurations{enablement=").append(name).append(", batchSize=")
                .append(batchSize)
                .append(", urlSanitizer=null, enableUrlAutoSanitization=false, metricExtensionProvider=")
                .append(s2).append(", customDomainAllowlist=").append(s3).append("}");
        return sb.toString();
    }

    /**
     * Leaves enablement and batchSize at 0 and both references null.
     */
    public NetworkConfigurations() {}
}
