/*
 * Produces, on each get, a new unmodifiable map with the same keys as the provider map. Each value
 * provider is called once per get, and the results are placed in a LinkedHashMap in the provider
 * map's iteration order.
 */
package unnamed;

import j$.util.DesugarCollections;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class MapProvider extends ProviderMap {
    public static final BaseProvider EMPTY_PROVIDER = InstanceProvider.of(Collections.EMPTY_MAP);

    @Override
    public final Map get() {
        Map providerMap = this.providers;
        Map result = CoroutineUtilsKt.newLinkedHashMap(providerMap.size());

        for (Map.Entry entry : (Set<Map.Entry>) providerMap.entrySet()) {
            result.put(entry.getKey(), ((BaseProvider) entry.getValue()).get());
        }

        return DesugarCollections.unmodifiableMap(result);
    }

    public MapProvider(Map providers) {
        super(providers);
    }
}
