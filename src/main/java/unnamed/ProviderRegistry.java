/*
 * Collects providers by key in insertion order. addProvider rejects a null key or provider and
 * replaces any earlier entry for the same key.
 */
package unnamed;

import java.util.LinkedHashMap;

public class ProviderRegistry {
    public final LinkedHashMap providers;

    public ProviderRegistry() {
        this.providers = CoroutineUtilsKt.newLinkedHashMap(2);
    }

    final void addProvider(Object key, BaseProvider provider) {
        key.getClass();
        provider.getClass();
        providers.put(key, provider);
    }
}
