package unnamed;

import java.util.LinkedHashMap;

/** Stands in for Dagger's map-factory builder; hands on to the first build's {@link ProviderRegistryBuilder}. */
public final class cyw {
    private final ProviderRegistryBuilder builder;
    /** The providers by key, in the order they were put. */
    public final LinkedHashMap a;

    public cyw() {
        this.builder = new ProviderRegistryBuilder();
        this.a = builder.providers;
    }

    public cyw(byte[] marker) {
        this.builder = new ProviderRegistryBuilder(marker);
        this.a = builder.providers;
    }

    public void b(Object key, cyy provider) {
        builder.putProvider(key, ObjectProvider.base(provider));
    }

    public void c(Object key, cyy provider) {
        builder.putScopedProvider(key, ObjectProvider.base(provider));
    }
}
