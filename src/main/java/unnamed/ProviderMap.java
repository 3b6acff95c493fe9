/*
 * Base for providers built from a map of providers, which is kept behind an unmodifiable view.
 */
package unnamed;

import j$.util.DesugarCollections;

import java.util.Map;

public abstract class ProviderMap implements Provider {
    public final Map providers;

    public ProviderMap(Map providers) {
        this.providers = DesugarCollections.unmodifiableMap(providers);
    }
}
