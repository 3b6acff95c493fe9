/*
 * Builds one of two metric services from eleven stored providers, choosing the kind by a variant
 * fixed at construction. Each get() call reads the providers it needs and returns a new service:
 * variant 0 gives a NetworkMetricService, any other value a ContextMetricService. Some providers
 * are not read here but passed on as they are or wrapped by LazyValues.lazy, so the service
 * receives them unresolved.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ComponentFactory implements InstanceFactory {

	/**
	 * Chooses what get() builds: 0 gives the network service and anything else the context
	 * service; because it is final, one factory always builds the same kind.
	 */
	private final int variant;

	// The slots are named after what variant 0 reads from them; the other variant reads them differently.
	private final InstanceProvider schedulingServiceSource;
	private final InstanceProvider processStateSource;
	private final InstanceProvider contextSource;
	private final InstanceProvider serviceConfigSource;
	private final InstanceProvider metricStoreSource;
	private final InstanceProvider lazySource;
	private final InstanceProvider samplerSource;
	private final InstanceProvider deferredTaskFlagSource;
	private final InstanceProvider samplerConfigSource;
	private final InstanceProvider executorSource;
	private final InstanceProvider extensionProviderSource;

	/**
	 * Takes the providers in field order, with the variant last.
	 */
	public ComponentFactory(InstanceProvider schedulingServiceSource, InstanceProvider processStateSource, InstanceProvider contextSource, InstanceProvider serviceConfigSource, InstanceProvider metricStoreSource, InstanceProvider lazySource, InstanceProvider samplerSource, InstanceProvider deferredTaskFlagSource, InstanceProvider samplerConfigSource, InstanceProvider executorSource, InstanceProvider extensionProviderSource, int variant) {
		this.variant = variant;
		this.schedulingServiceSource = schedulingServiceSource;
		this.processStateSource = processStateSource;
		this.contextSource = contextSource;
		this.serviceConfigSource = serviceConfigSource;
		this.metricStoreSource = metricStoreSource;
		this.lazySource = lazySource;
		this.samplerSource = samplerSource;
		this.deferredTaskFlagSource = deferredTaskFlagSource;
		this.samplerConfigSource = samplerConfigSource;
		this.executorSource = executorSource;
		this.extensionProviderSource = extensionProviderSource;
	}

	/**
	 * Takes the same eleven providers in another order and stores each under its own field name,
	 * so arguments must follow this parameter list, not the first constructor's.
	 */
	public ComponentFactory(InstanceProvider schedulingServiceSource, InstanceProvider executorSource, InstanceProvider extensionProviderSource, InstanceProvider contextSource, InstanceProvider deferredTaskFlagSource, InstanceProvider lazySource, InstanceProvider serviceConfigSource, InstanceProvider samplerConfigSource, InstanceProvider samplerSource, InstanceProvider processStateSource, InstanceProvider metricStoreSource,
			int variant, byte[] marker) {
		this.variant = variant;
		this.schedulingServiceSource = schedulingServiceSource;
		this.executorSource = executorSource;
		this.extensionProviderSource = extensionProviderSource;
		this.contextSource = contextSource;
		this.deferredTaskFlagSource = deferredTaskFlagSource;
		this.lazySource = lazySource;
		this.serviceConfigSource = serviceConfigSource;
		this.samplerConfigSource = samplerConfigSource;
		this.samplerSource = samplerSource;
		this.processStateSource = processStateSource;
		this.metricStoreSource = metricStoreSource;
	}

	@Override
	public final Object get() {
		if(this.variant == 0){
			// Both branches cast schedulingServiceSource to SchedulingServiceFactory, so any other
			// provider type there fails with a ClassCastException.
			SchedulingService psdSource = ((SchedulingServiceFactory)schedulingServiceSource).get();
			ProcessState processState = (ProcessState) processStateSource.get();
			Context contextApplicationContext = ((ContextFactory)contextSource).get();
			// lazySource is wrapped lazily and samplerConfigSource is passed as a provider, so
			// neither is read here; extensionProviderSource must be a ProviderWrapper because the
			// result of its provideWrapped() is what the service receives.
			return new NetworkMetricService(psdSource, (ServiceMetricConfig)serviceConfigSource.get(), (MetricStore)metricStoreSource.get(), LazyValues.lazy(lazySource), (NetworkSampler)samplerSource.get(), (DeferredTaskFlag) deferredTaskFlagSource.get(), samplerConfigSource, (Executor) executorSource.get(), ((ProviderWrapper)extensionProviderSource).provideWrapped());
		}
		
		SchedulingService psdSource1 = ((SchedulingServiceFactory)schedulingServiceSource).get();
		// In this branch executorSource must be a ContextFactory supplying the Context, and
		// extensionProviderSource supplies the Executor.
		Context contextApplicationContext1 = ((ContextFactory)executorSource).get();
		Executor me = (Executor) extensionProviderSource.get();
		// contextSource must be a ServiceSettingsFactory; the deferred-task-flag, sampler,
		// process-state and metric-store providers are passed on without being read.
		return new ContextMetricService(psdSource1, contextApplicationContext1, me, ((ServiceSettingsFactory)contextSource).get(), deferredTaskFlagSource, LazyValues.lazy(lazySource), (MetricRecorder)serviceConfigSource.get(), (SamplerConfig) samplerConfigSource.get(), samplerSource, processStateSource, metricStoreSource);
	}

}
