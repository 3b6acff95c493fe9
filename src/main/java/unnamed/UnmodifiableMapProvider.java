/*
 * Returns the unmodifiable provider map itself from get, without calling any of its providers.
 */
package unnamed;

import java.util.Map;

public final class UnmodifiableMapProvider extends ProviderMap implements LazyProvider {
    public UnmodifiableMapProvider(Map providers) {
        super(providers);
    }

    @Override
    public final Object get() {
        return this.providers;
    }
}
