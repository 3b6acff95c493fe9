package unnamed;

import android.app.Application;
import android.content.Context;

import kotlinx.coroutines.Dispatchers;

import java.util.Collections;
import java.util.concurrent.Executors;

/**
 * The application's singleton component: the Primes bindings ({@link ApplicationComponent}, built with
 * it) and the application's own bindings that InjectedApplication and the services' components read.
 */
public final class AppSingletonComponent {
    public final cyj contextModule;
    public final ApplicationComponent primes;
    /** The startup components' manager ({@link ComponentManager}). */
    public final cyy applicationDependencyProvider;
    /** The logging configurations the backends are built from (a set, none configured here). */
    public final cyy delegateProvider;
    /** The application context. */
    public final BaseProvider contextProvider;
    public final BaseProvider appContextProvider;
    /** The app's metrics ({@link AppComponent}), built on first use. */
    public final cyy metricsProvider;
    /** The call recorder over the metrics: a new {@link ViewWrapper} ({@link ClientProvider}) each time. */
    public final BaseProvider taskConfigProvider;
    /** The Mosey link controller ({@link HttpClientFactory}), one per process; it records its service calls. */
    public final BaseProvider sharedStateProvider;
    /**
     * The coroutine contexts the services' back end runs in: the provider's and the receive command queue's
     * (default), the receive scope's (default), the server's and the send side's I/O (io), the cache cleanup's (io).
     */
    public final BaseProvider executorProvider;
    public final BaseProvider controllerConfigProvider;
    public final BaseProvider lifecycleProvider;
    public final BaseProvider lowPowerContextProvider;

    public AppSingletonComponent(cyj contextModule) {
        this.contextModule = contextModule;
        this.primes = new ApplicationComponent(contextModule);
        this.applicationDependencyProvider = primes.startupTasksProvider;
        this.delegateProvider = InstanceProvider.of(Collections.emptySet());
        this.contextProvider = (BaseProvider) primes.appContextProvider;
        this.appContextProvider = contextProvider;
        cyy applicationProvider = primes.applicationInstance;
        this.metricsProvider = cys.c((Provider) () -> new AppComponent(Executors.newSingleThreadScheduledExecutor(), new eoy(), (Application) applicationProvider.a()));
        ClientProvider callRecorders = new ClientProvider((dkf) ObjectProvider.base(metricsProvider));
        this.taskConfigProvider = (Provider) callRecorders::a;
        this.sharedStateProvider = MemoizedProvider.asScoped((Provider) () -> {
            ViewWrapper callRecorder = callRecorders.a();
            return new HttpClientFactory((Context) contextProvider.get(), Dispatchers.getDefault(), callRecorder::dispatchEvent);
        });
        this.executorProvider = (Provider) () -> ContextUnion.of(Dispatchers.getDefault());
        this.controllerConfigProvider = (Provider) () -> ContextUnion.of(Dispatchers.getDefault());
        this.lifecycleProvider = (Provider) () -> ContextUnion.of(Dispatchers.getIO());
        this.lowPowerContextProvider = (Provider) () -> ContextUnion.of(Dispatchers.getIO());
    }
}
