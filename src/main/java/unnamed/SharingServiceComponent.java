/*
 * Builds the per-service object graph from the app-level component and a Service. Providers are
 * created in order because later ones take earlier fields as inputs. The chain runs from the
 * cached service scope, to a controller made from ButtonResources, to a cached scheduler factory,
 * to a set holding only that scheduler, to a cached task factory that uses the controller and that
 * set. Most of the resulting providers are cached, so each is built at most once per component.
 */
package unnamed;

import android.app.Service;

public final class SharingServiceComponent implements InjectorComponent {
    public AppSingletonComponent parent;
    ProviderRef serviceRef;
    ProviderRef serviceProvider;
    ButtonResources controllerHolder;
    ProviderRef controllerRef;
    ProviderRef controllerProvider;
    ProviderRef schedulerRef;
    ProviderRef schedulerProvider;
    ProviderRef modulesRef;
    ProviderRef taskProvider;

    /**
     * The no-argument form leaves every field null; the graph exists only after the two-argument
     * constructor runs.
     */
    public SharingServiceComponent() {
    }

    public SharingServiceComponent(AppSingletonComponent appComponent, Service service) {
        this();
        this.parent = appComponent;
        ProviderRef serviceInstance = FixedProvider.of(service);
        this.serviceRef = serviceInstance;
        // ServiceFactory kind 0 turns the fixed Service into its scope, and caching means this
        // happens once.
        this.serviceProvider = Providers.cached(new ServiceFactory(serviceInstance, 0));
        ProviderRef providerRef = appComponent.contextProvider;
        ProviderRef providerRef2 = appComponent.sharedStateProvider;
        ProviderRef providerRef3 = appComponent.executorProvider;
        ProviderRef providerRef4 = appComponent.controllerConfigProvider;
        ProviderRef providerRef5 = appComponent.lifecycleProvider;
        // The controller's resources combine app-level providers with this component's service
        // scope, so the scope must already be set.
        ButtonResources resources = new ButtonResources((dkf) providerRef, (dkf) this.serviceProvider, (dkf) providerRef2, (dkf) providerRef3, (dkf) providerRef4, (dkf) providerRef5);
        this.controllerHolder = resources;
        // The ViewWrapper is built here, at once, and then served through a fixed provider.
        ProviderRef controllerInstance = FixedProvider.of(new ViewWrapper(resources));
        this.controllerRef = controllerInstance;
        this.controllerProvider = Providers.cached(controllerInstance);
        ProviderRef providerRef6 = appComponent.contextProvider;
        ProviderRef providerRef7 = appComponent.sharedStateProvider;
        CompositeFactory schedulerFactory = new CompositeFactory(providerRef6, providerRef7, this.serviceProvider, appComponent.lifecycleProvider, appComponent.executorProvider, 4, (int[]) null);
        this.schedulerRef = schedulerFactory;
        this.schedulerProvider = Providers.cached(schedulerFactory);
        InstanceProvider emptyFactory = EmptyFactory.INSTANCE;
        ProviderSetBuilder setBuilder = new ProviderSetBuilder(1, 0);
        // The set contains exactly one provider, the cached scheduler.
        setBuilder.add(this.schedulerProvider);
        this.modulesRef = setBuilder.build();
        // This has to come last, because it reads both controllerProvider and modulesRef.
        this.taskProvider = Providers.cached(new CompositeFactory(appComponent.sharedStateProvider, appComponent.taskConfigProvider, appComponent.executorProvider, this.controllerProvider, this.modulesRef, 3, (short[]) null));
    }
}
