/*
 * Builds one object per get() call, chosen by kind, from the wrapped provider. Kind 0 returns the
 * scope of a Service held by a FixedProvider. Kinds 2 to 4 return a coroutine dispatcher wrapped
 * with a watcher that uses the lazily resolved settings. Kind 5 creates a ScheduledWorker on a new
 * single-thread scheduled executor. Kind 1 and all other kinds wrap a Checks2 value in
 * ChecksAdapter or CacheHolder.
 */
package unnamed;

import android.app.Application;
import android.app.Service;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class ServiceFactory implements InjectionSource {
    private final int kind;
    private final ProviderRef source;

    public ServiceFactory(ProviderRef source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        ProviderRef source = this.source;
        SettingsProvider resources;
        MoseyDispatchers dispatchers;
        IoContext dispatcher;
        switch (kind) {
            case 0:
                // The source must be a FixedProvider whose instance is a Service that is also a
                // ScopeOwner; anything else throws ClassCastException.
                return ScopeOwners.scopeOf((ScopeOwner) (Service) ((FixedProvider) source).instance);
            case 1: {
                Checks2 checks2 = (Checks2) source.get();
                return new ChecksAdapter(checks2);
            }
            case 2:
                // The settings come through Providers.lazy, and getClass() rejects a null result
                // before the dispatcher is wrapped.
                resources = (SettingsProvider) Providers.lazy(source);

                resources.getClass();
                dispatchers = MoseyDispatchers.INSTANCE;
                // Kinds 2, 3 and 4 differ only in which base dispatcher is wrapped: high-speed
                // executor, IO or low-power.
                dispatcher = CoroutineWatchers.wrapWithWatcher((IoContext) MoseyDispatchers.highSpeedExecutor.get(), resources);
                dispatcher.getClass();
                return dispatcher;
            case 3:
                resources = (SettingsProvider) Providers.lazy(source);

                resources.getClass();
                dispatchers = MoseyDispatchers.INSTANCE;
                dispatcher = CoroutineWatchers.wrapWithWatcher(MoseyDispatchers.getIoDispatcher(), resources);
                dispatcher.getClass();
                return dispatcher;
            case 4:
                resources = (SettingsProvider) Providers.lazy(source);

                resources.getClass();
                dispatchers = MoseyDispatchers.INSTANCE;
                dispatcher = CoroutineWatchers.wrapWithWatcher(MoseyDispatchers.getLowPowerDispatcher(), resources);
                dispatcher.getClass();
                return dispatcher;
            case 5: {
                Application application = ((ApplicationProvider) source).get();
                // Each call creates a new executor thread, so only a cached wrapper around this
                // factory keeps the count to one.
                ScheduledExecutorService service = Executors.newSingleThreadScheduledExecutor(new WorkerThreadFactory(0));
                AppEnvironment environment = new AppEnvironment(application);
                return new ScheduledWorker(service, environment, application);
            }
            // Any kind outside 0 to 5, negatives included, ends here and builds a CacheHolder.
            default: {
                Checks2 checks2 = (Checks2) source.get();
                return new CacheHolder(checks2);
            }
        }
    }
}
