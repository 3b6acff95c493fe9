/*
 * Creates one of two components from eleven provider references, chosen by index: 0 builds a
 * MetricsController and any other value builds a ConfigRepository. Every get constructs a new
 * object from whatever the providers supply at that moment. The same fields play different roles
 * in the two branches, so a field's name does not decide how it is cast or used. Which constructor
 * a caller picks decides which argument lands in which field.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ManagerFactory implements InstanceProvider {
    private final ProviderRef componentBuilderProvider;
    private final ProviderRef loggerProvider;
    private final ProviderRef contextProvider;
    private final ProviderRef dataProvider;
    private final ProviderRef taskRunnerProvider;
    private final ProviderRef configProvider;
    private final ProviderRef options;
    private final ProviderRef metricsSourceProvider;
    private final ProviderRef resourcesProvider;
    private final ProviderRef applicationProvider;
    private final ProviderRef executorProvider;

    // selects which component this factory creates
    private final int index;

    /**
     * Stores each argument in the field of the matching name, except that
     * scheduledExecutorServiceProvider goes into executorProvider.
     */
    public ManagerFactory(
            final ProviderRef componentBuilderProvider,
            final ProviderRef loggerProvider,
            final ProviderRef contextProvider,
            final ProviderRef dataProvider,
            final ProviderRef taskRunnerProvider,
            final ProviderRef configProvider,
            final ProviderRef options,
            final ProviderRef metricsSourceProvider,
            final ProviderRef resourcesProvider,
            final ProviderRef applicationProvider,
            final ProviderRef scheduledExecutorServiceProvider,
            int index) {
        this.index = index;
        this.componentBuilderProvider = componentBuilderProvider;
        this.loggerProvider = loggerProvider;
        this.contextProvider = contextProvider;
        this.dataProvider = dataProvider;
        this.taskRunnerProvider = taskRunnerProvider;
        this.configProvider = configProvider;
        this.options = options;
        this.metricsSourceProvider = metricsSourceProvider;
        this.resourcesProvider = resourcesProvider;
        this.applicationProvider = applicationProvider;
        this.executorProvider = scheduledExecutorServiceProvider;
    }

    @Override
    public final Object get() {
        // Any nonzero index, such as 1 or -1, takes this branch; only exactly 0 falls through to
        // the MetricsController path.
        if (this.index != 0) {
            ProviderRef httpClientProvider = this.executorProvider;
            ProviderRef contextProvider = this.applicationProvider;
            // Each cast throws ClassCastException if the injected reference is not of the expected
            // type, so the wiring must supply matching provider classes.
            ComponentBuilder componentBuilder = ((ComponentProvider) this.componentBuilderProvider).get();
            // The context comes from applicationProvider through the renamed local, while the
            // contextProvider field supplies the ConfigSource instead.
            Context context = ((ContextProvider) contextProvider).get();
            Executor executor = (Executor) httpClientProvider.get();
            ProviderRef dataProvider = this.dataProvider;
            ProviderRef configProvider = this.configProvider;
            ConfigSource loggerBuilder = ((ConfigSourceFactory) this.contextProvider).get();
            // The config provider is wrapped lazily rather than resolved, so its value is not
            // fetched during construction; the MetricsController branch does the same.
            SettingsProvider mutableSessionContents = Providers.lazy(configProvider);
            Clock clock = (Clock) dataProvider.get();
            ButtonResources modelSaver = (ButtonResources) this.resourcesProvider.get();
            ProviderRef taskRunnerProvider = this.taskRunnerProvider;
            ProviderRef loggerProvider = this.loggerProvider;
            ProviderRef options = this.options;
            // metricsSourceProvider, options, loggerProvider and taskRunnerProvider are passed as
            // unresolved references, leaving their resolution to ConfigRepository; argument order
            // must match its constructor.
            return new ConfigRepository(
                    componentBuilder,
                    context,
                    executor,
                    loggerBuilder,
                    this.metricsSourceProvider,
                    mutableSessionContents,
                    clock,
                    modelSaver,
                    options,
                    loggerProvider,
                    taskRunnerProvider);
        }
        ComponentBuilder componentBuilder = ((ComponentProvider) this.componentBuilderProvider).get();
        // resolved for its side effects; the value itself is not used
        ControllerDependency dependency = (ControllerDependency) this.loggerProvider.get();
        // Here applicationProvider supplies the Executor and executorProvider is cast to CidSource
        // for its optional value, the reverse of how the other branch uses them; resourcesProvider
        // is passed unresolved.
        return new MetricsController(
                componentBuilder,
                ((ContextProvider) this.contextProvider).get(),
                (Pipeline) this.dataProvider.get(),
                (TaskRunner) this.taskRunnerProvider.get(),
                Providers.lazy(this.configProvider),
                (Options) this.options.get(),
                (MetricsSource) this.metricsSourceProvider.get(),
                this.resourcesProvider,
                (Executor) this.applicationProvider.get(),
                ((CidSource) this.executorProvider).getOptional());
    }

    /**
     * Takes the same eleven references in a different order than the first constructor, so callers
     * must match positions to this signature.
     */
    public ManagerFactory(
            final ProviderRef componentBuilderProvider,
            final ProviderRef applicationProvider,
            final ProviderRef executorProvider,
            final ProviderRef contextProvider,
            final ProviderRef metricsSourceProvider,
            final ProviderRef configProvider,
            final ProviderRef dataProvider,
            final ProviderRef resourcesProvider,
            final ProviderRef options,
            final ProviderRef loggerProvider,
            final ProviderRef taskRunnerProvider,
            int index,
            byte[] bytes) {
        this.index = index;
        this.componentBuilderProvider = componentBuilderProvider;
        this.applicationProvider = applicationProvider;
        this.executorProvider = executorProvider;
        this.contextProvider = contextProvider;
        this.metricsSourceProvider = metricsSourceProvider;
        this.configProvider = configProvider;
        this.dataProvider = dataProvider;
        this.resourcesProvider = resourcesProvider;
        this.options = options;
        this.loggerProvider = loggerProvider;
        this.taskRunnerProvider = taskRunnerProvider;
    }
}
