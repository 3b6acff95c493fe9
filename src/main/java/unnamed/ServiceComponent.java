/*
 * Builds the per-service dependency graph. It wraps the given Service in a constant provider and
 * chains providers for a context, a session repository, a controller and a sharing handler, taking
 * shared dependencies from the app-level component.
 */
package unnamed;

import android.app.Service;

public final class ServiceComponent implements ServiceComponentType {
    private AppSingletonComponent appComponent;
    ValueProvider serviceHolder;
    ValueProvider contextProvider;
    ValueProvider repositoryProvider;
    ValueProvider controllerProvider;
    ValueProvider handlerProvider;


    public ServiceComponent(AppSingletonComponent appComponent, Service service) {
        // The no-arg constructor leaves every field null, so all the wiring happens below it.
        this();
        this.appComponent = appComponent;
        this.serviceHolder = ConstantProviders.of(service);

        // Order matters here: each provider is built from ones assigned above it, and moving a
        // line up would pass in a null provider.
        this.contextProvider = MemoizedProviders.cached(new AndroidSystemProvider((ConstantProvider) this.serviceHolder, 20));
        // Unlike the other three providers built here, this one is not passed through
        // MemoizedProviders.cached.
        this.repositoryProvider = new SessionProvider(appComponent.sessionSourceProvider);
        this.controllerProvider = MemoizedProviders.cached(new ControllerFactory(appComponent.appContextProvider, contextProvider, appComponent.controllerDependencyProvider, appComponent.controllerOptionsProvider, repositoryProvider, TenPermitLimiter.limiter, ElevenPermitLimiter.limiter, TwelvePermitLimiter.limiter));
        this.handlerProvider = MemoizedProviders.cached(new SharingHandlerFactory(contextProvider, appComponent.appContextProvider, controllerProvider, repositoryProvider, (ValueProvider) ElevenPermitLimiter.limiter, (ValueProvider) TenPermitLimiter.limiter, 8, (char[][]) null));
    }

    public ServiceComponent() {
    }
}
