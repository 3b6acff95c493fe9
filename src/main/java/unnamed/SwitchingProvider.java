/*
 * Builds one binding per call from two dependency providers, with the binding chosen by the case
 * index given at construction. Each case casts the providers to the types it expects, such as
 * InstanceFactory, ProviderWrapper, MapProvider or ContextProvider. It then either resolves them
 * now or hands the provider itself to the new object. StatusCallback2, which case 4 constructs, is
 * the type case 0 reads an optional executor source from.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class SwitchingProvider implements ValueProvider {
    private final int caseIndex;
    private final DependencyProvider primaryFactory;
    private final DependencyProvider secondaryFactory;

    public SwitchingProvider(DependencyProvider primaryFactory, DependencyProvider secondaryFactory, int caseIndex) {
        this.caseIndex = caseIndex;
        this.primaryFactory = primaryFactory;
        this.secondaryFactory = secondaryFactory;
    }
    /**
     * Takes the providers in the opposite order to the first constructor; the byte array only
     * selects this overload and is not kept.
     */
    public SwitchingProvider(DependencyProvider secondaryFactory, DependencyProvider primaryFactory, int caseIndex, byte[] marker) {
        this.caseIndex = caseIndex;
        this.secondaryFactory = secondaryFactory;
        this.primaryFactory = primaryFactory;
    }

    	// Each case builds the binding selected by caseIndex.
    	@Override
	public final Object get() {
		switch (caseIndex) {
			case 0:
				PrimesThreadsConfigurations config = (PrimesThreadsConfigurations) primaryFactory.get();
				StatusCallback2 callback = ((StatusCallbackProvider) secondaryFactory).get();
				int poolSize = config.getPoolSize();
				// poolSize must be positive: a negative value makes the constructor throw, and 0
				// passes the constructor but makes setMaximumPoolSize throw
				// IllegalArgumentException.
				ScheduledThreadPoolExecutor delegate = new ScheduledThreadPoolExecutor(poolSize, new PriorityThreadFactory(config.getPriority()), new RejectedTaskHandler());
				delegate.setMaximumPoolSize(poolSize);
				MetricExecutor executor = FileUtils.wrapExecutor(delegate);
				Object executorSource = callback.executorSource;
				// A non-null executor source from the callback replaces the wrapped pool as the
				// returned executor.
				if (executorSource != null) {
					executor = ((ExecutorSource) executorSource).createExecutor();
				}
				executor.getClass();
				return executor;
			case 1:
				DependencyProvider supplierFactory = primaryFactory;
				Context application = ((ContextProvider) secondaryFactory).get();
				// Uses the optional supplier when present, else a ContextSupplier over the
				// application context, then calls get() on the chosen supplier to obtain the
				// preferences.
				SharedPreferences sharedPreferences = (SharedPreferences) ((ValueSupplier) ((OptionalProvider) supplierFactory).get().or(new ContextSupplier(application, 0))).get();
				sharedPreferences.getClass();
				return sharedPreferences;
			case 2:
				Clock context = (Clock) secondaryFactory.get();
				DependencyProvider service = primaryFactory;
				// The service provider is passed unresolved rather than through get().
				return new ClockedService(context, service);
			case 3:
				ViewHelper helper = (ViewHelper) primaryFactory.get();
				OptionalValue callStackMonitor = (OptionalValue) ((InstanceFactory) secondaryFactory).instance;
				return new MetricRecorder(helper, callStackMonitor);
			case 4:
				DependencyProvider type = primaryFactory;
				Context configuration = ((ContextProvider) secondaryFactory).get();
				MoseyClient logger = (MoseyClient) type.get();
				return new StatusCallback2(configuration, logger);
			case 5:
				ProviderWrapper wrapper = (ProviderWrapper) primaryFactory;
				Object data = wrapper.provideWrapped();
				PrimesService scheduler = (PrimesService) secondaryFactory.get();
				return new PresentResult(scheduler);
			case 6:
				OptionalResult executor2;
				OptionalValue optional = (OptionalValue) ((InstanceFactory) primaryFactory).instance;
				// The secondary provider is resolved only when the optional is present, so an
				// absent optional never builds the service; case 9 does the same with the test
				// inverted.
				if (!optional.isPresent()) {
					executor2 = AbsentResult.INSTANCE;
				} else {
					Object output = secondaryFactory.get();
					PrimesService scheduler2 = (PrimesService) output;
					executor2 = new PresentResult(scheduler2);
				}
				executor2.getClass();
				return executor2;
			case 7:
				DependencyProvider tracker = secondaryFactory;
				ProviderWrapper factory = (ProviderWrapper) primaryFactory;
				// Cases 7, 11 and 12 share this shape, while cases 8 and 13 pass an optional
				// instance instead of a wrapped value.
				Set loggers = ObjectUtils.toSet(factory.provideWrapped(), tracker);
				loggers.getClass();
				return loggers;
			case 8:
				OptionalValue optional2 = (OptionalValue) ((InstanceFactory) this.primaryFactory).instance;
				DependencyProvider memory = secondaryFactory;
				Set set = ObjectUtils.toSet(optional2, memory);
				set.getClass();
				return set;
			case 9:
				OptionalResult executor3;
				OptionalValue syntheticFactory = (OptionalValue) ((InstanceFactory) primaryFactory).instance;
				if (syntheticFactory.isPresent()) {
					Object schedulerInstance = secondaryFactory.get();
					PrimesService scheduler3 = (PrimesService) schedulerInstance;
					executor3 = new PresentResult(scheduler3);
				} else {
					executor3 = AbsentResult.INSTANCE;
				}
				executor3.getClass();
				return executor3;
			case 10:
				return new DeferredProvider(secondaryFactory);
			case 11:
				DependencyProvider tracker2 = secondaryFactory;
				ProviderWrapper factory2 = (ProviderWrapper) primaryFactory;
				Set metricSet = ObjectUtils.toSet(factory2.provideWrapped(), tracker2);
				metricSet.getClass();
				return metricSet;
			case 12:
				DependencyProvider tracker3 = secondaryFactory;
				ProviderWrapper factory3 = (ProviderWrapper) primaryFactory;
				Set volley = ObjectUtils.toSet(factory3.provideWrapped(), tracker3);
				volley.getClass();
				return volley;
			case 13:
				OptionalValue factory4 = (OptionalValue) ((InstanceFactory) primaryFactory).instance;
				DependencyProvider tracker4 = secondaryFactory;
				Set asynch = ObjectUtils.toSet(factory4, tracker4);
				asynch.getClass();
				return asynch;
			case 14:
				OptionalValue optional3 = (OptionalValue) ((InstanceFactory) primaryFactory).instance;
				Random random = (Random) secondaryFactory.get();
				// secondaryFactory.get() runs before or(), so the fallback Random is obtained even
				// when the optional supplies one.
				return new RandomSampler((Random) optional3.or(random));
			case 15:
				Clock clock = (Clock) secondaryFactory.get();
				OptionalValue factory5 = (OptionalValue) ((InstanceFactory) primaryFactory).instance;
				return new TimedConfig(clock, factory5);
			case 16:
				// The roles are reversed here: the optional comes from secondaryFactory and the
				// map from primaryFactory.
				OptionalValue factory6 = (OptionalValue) ((InstanceFactory) secondaryFactory).instance;
				MapProvider provider = (MapProvider) primaryFactory;
				Map policies = provider.get();
				return new ComponentRegistry(factory6, policies);
			default:
				// Reached for indices 17 and above and for negative ones; the primary provider is
				// passed unresolved.
				Clock appContext = (Clock) secondaryFactory.get();
				return new TimedProvider(primaryFactory, appContext);
		}
	}
}
