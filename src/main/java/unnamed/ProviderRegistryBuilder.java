/*
 * Exposes the registry's package-level addProvider through two public put methods, which store
 * plain and scoped providers in exactly the same way.
 */
package unnamed;

public final class ProviderRegistryBuilder extends ProviderRegistry {
    public ProviderRegistryBuilder(byte[] marker) {
    }

    public final void putProvider(Object key, BaseProvider provider) {
        super.addProvider(key, provider);
    }

    public final void putScopedProvider(Object key, BaseProvider provider) {
        super.addProvider(key, provider);
    }

    public ProviderRegistryBuilder() {
    }
}
