package unnamed;

import java.util.Map;

/**
 * Stands in for Dagger's MapProviderFactory (a map of the providers themselves); hands on to the first
 * build's {@link UnmodifiableMapProvider}.
 */
public final class cyx implements Provider {
    private final UnmodifiableMapProvider delegate;

    public cyx(Map providers) {
        this.delegate = new UnmodifiableMapProvider(providers);
    }

    @Override
    public Object get() {
        return delegate.get();
    }
}
