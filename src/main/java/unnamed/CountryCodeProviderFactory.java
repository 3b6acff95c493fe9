/*
 * Injection factory that resolves a Context, a cache provider and two coroutine dispatchers from
 * its provider references and builds a CountryCodeProvider from them.
 */
package unnamed;

import android.content.Context;
import kotlin.coroutines.CoroutineContext;

public final class CountryCodeProviderFactory implements
    InjectionSource {
    private final ProviderRef cacheProvider;
    private final ProviderRef defaultDispatcherProvider;
    private final ProviderRef contextProvider;
    private final ProviderRef ioDispatcherProvider;

    public CountryCodeProviderFactory(ProviderRef contextProvider,
                                      ProviderRef cacheProvider, ProviderRef defaultDispatcherProvider,
                                      ProviderRef ioDispatcherProvider) {
        this.contextProvider = contextProvider;
        this.cacheProvider = cacheProvider;
        this.defaultDispatcherProvider = defaultDispatcherProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
    }

    /**
     * Builds a new CountryCodeProvider on every call and fetches the dispatchers again each time.
     * The cache reference goes through Providers.doubleCheck rather than being resolved here, so
     * the provider calls get on it only when it needs the cache.
     */
    @Override
    public final CountryCodeProvider get() {
        Context context = ((ContextProvider) this.contextProvider).get();
        SettingsProvider cacheProvider = Providers.doubleCheck(this.cacheProvider);
        CoroutineContext defaultDispatcher = (CoroutineContext) this.defaultDispatcherProvider.get();
        CoroutineContext ioDispatcher = (CoroutineContext) this.ioDispatcherProvider.get();
        return new CountryCodeProvider(context, cacheProvider, defaultDispatcher, ioDispatcher);
    }

}
