/* Stands in for the Primes builder of NetworkConfigurations: setEnabled picks enablement 3 (on) or 2 (off). */
package unnamed;

public final class ConfigBuilder2 {
    public int batchSize;
    public int maxEvents;
    public Object sanitizer;
    public int enablement;
    private final Optional2 metricExtensionProvider;
    private final ImmutableList customDomainAllowlist;

    public ConfigBuilder2(Optional2 metricExtensionProvider, ImmutableList customDomainAllowlist) {
        this.metricExtensionProvider = metricExtensionProvider;
        this.customDomainAllowlist = customDomainAllowlist;
    }

    public ConfigBuilder2 setEnabled(boolean enabled) {
        this.enablement = enabled ? 3 : 2;
        return this;
    }

    public NetworkConfigurations build() {
        return new NetworkConfigurations(enablement, batchSize, metricExtensionProvider, customDomainAllowlist);
    }
}
