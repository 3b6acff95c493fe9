package unnamed;

import java.util.Collections;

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

    public AppSingletonComponent(cyj contextModule) {
        this.contextModule = contextModule;
        this.primes = new ApplicationComponent(contextModule);
        this.applicationDependencyProvider = primes.startupTasksProvider;
        this.delegateProvider = InstanceProvider.of(Collections.emptySet());
        this.contextProvider = (BaseProvider) primes.appContextProvider;
        this.appContextProvider = contextProvider;
    }
}
