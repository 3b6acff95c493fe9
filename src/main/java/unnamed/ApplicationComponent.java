/*
 * Builds and holds one large object graph. The constructor takes a cyj, wraps it, then creates
 * each cyy in dependency order, passing fields set earlier into the constructors of later ones.
 * This continues until a set of metric services, two keyed maps of startup bindings, a
 * shutdown-task set and two monitors exist. Many slots share the single object read from bio.a,
 * and many bindings are passed through cys.c or czc.b before being stored. A reference loop among
 * the transmitter bindings is closed late through a cyr whose a field is filled after its
 * consumers exist; b() then hands this component to a new cjo.
 */
package unnamed;

/**
 * State lives entirely in the fields below, which are package-private and non-final. The only
 * methods shown are a() and b(), plus the two constructors.
 */
public final class ApplicationComponent implements bah, cyh, cym {
    /**
     * Handed to each cjo that b() creates; the one-argument constructor sets it to this, while the
     * no-argument constructor leaves it null.
     */
    private ApplicationComponent self;
    /**
     * The cyj given to the constructor, stored as is; the same object is also wrapped by cyl at
     * the start of construction and by cyk at the very end.
     */
    public cyj application;
    /**
     * Holds the shared bio.a object; it is later the first argument of the startup-tasks binding.
     */
    cyy emptyBinding;
    /**
     * The cyl around the constructor's cyj; most info, settings and sampler bindings take it as
     * their first argument.
     */
    cyy appContextProvider;
    cyy contextHolder;
    /**
     * This field and the four after it all hold the same bio.a object, so they are aliases that
     * fill different parameter slots of ash and azm rather than distinct bindings.
     */
    cyy absentSetOption;
    cyy absentPrimaryOption;
    cyy absentSecondaryOption;
    cyy absentTertiaryOption;
    cyy absentQuaternaryOption;
    cyy moduleConfigWrapper;
    cyy moduleConfigurations;
    cyy configurationsProvider;
    /**
     * A set built from the single element configurationsProvider; mergedConfigurations is derived
     * from it and feeds serviceDependencies.
     */
    cyy configurationsSet;
    cyy mergedConfigurations;
    cyy absentMergedOption;
    cyy defaultSettingsProvider;
    cyy sharedPreferencesSettingsProvider;
    cyy preferencesAccess;
    cyy contextSettingsProvider;
    cyy lifecycleTracker;
    cyy foregroundStateProvider;
    cyy visibilityStateProvider;
    cyy pauseEventManagerProvider;
    cyy lifecycleStateAggregator;
    cyy clockProvider;
    cyy clockWrapper;
    cyy absentClockOverride;
    cyy absentRateOverride;
    cyy samplingSettingsProvider;
    cyy samplingPolicyProvider;
    cyy globalFlagsProvider;
    cyy absentFlagsOverride;
    cyy executorSettingsProvider;
    cyy absentExecutorOverride;
    cyy executorFactory;
    cyy executorServiceProvider;
    cyy memoryMonitorProvider;
    cyy memorySnapshotProvider;
    cyy memoryStatsProvider;
    cyy memoryCollectorProvider;
    cyy absentCollectorOverride;
    cyy schedulerProvider;
    cyy absentSchedulerOverride;
    cyy taskRunnerProvider;
    cyy absentTransmitterOverride;
    cyy processStatsProvider;
    cyy processStatsWrapper;
    cyy applicationStateProvider;
    cyy concurrentRecorderProvider;
    cyy absentRecorderOverride;
    cyy recorderQueueProvider;
    cyy recorderSettingsProvider;
    cyy metricRecorderProvider;
    cyy absentRecorderFactoryOverride;
    cyy recorderFactoryOptions;
    cyy metricRecorderFactory;
    /**
     * A five-part bundle passed first to twelve metric-service bindings: system, session, custom,
     * transmitter, request, storage, startup, battery, crash, network, trace and cpu. The jank and
     * frame services are built without it.
     */
    cyy serviceDependencies;
    cyy deviceInfoProvider;
    cyy deviceInfoFactory;
    cyy preferencesReader;
    cyy packageInfoProvider;
    cyy buildInfoProvider;
    cyy displayInfoProvider;
    cyy memoryInfoProvider;
    cyy storageInfoProvider;
    cyy networkInfoProvider;
    cyy batteryInfoProvider;
    cyy cpuInfoProvider;
    cyy processInfoProvider;
    cyy versionInfoProvider;
    cyy localeInfoProvider;
    cyy timezoneInfoProvider;
    cyy systemInfoCollector;
    cyy absentSystemInfoOverride;
    cyy systemHealthFactory;
    cyy systemHealthProvider;
    cyy absentHealthOverride;
    cyy healthSettings;
    cyy samplerProvider;
    cyy samplerContribution;
    cyy healthContribution;
    cyy eventSourceProvider;
    cyy eventContribution;
    cyy contributionsSet;
    cyy contributionFactory;
    cyy contributionAggregator;
    cyy traceSettingsProvider;
    cyy traceBufferProvider;
    cyy traceFormatProvider;
    cyy traceSinkProvider;
    cyy traceCollectorProvider;
    cyy reportSettingsProvider;
    cyy reportBufferProvider;
    cyy reportSinkProvider;
    cyy reportCollectorProvider;
    cyy uploadSettingsProvider;
    cyy uploadPolicyProvider;
    cyy uploadSinkProvider;
    cyy systemMetricService;
    cyy systemMetricContribution;
    cyy systemMetricConfig;
    cyy samplingRateProvider;
    cyy absentSamplingOverride;
    cyy samplingRateFactory;
    cyy absentSamplingBudget;
    cyy samplingBudgetProvider;
    cyy metricSamplerProvider;
    cyy systemMetricConfigAccess;
    cyy sessionFactory;
    cyy sessionProvider;
    cyy sessionStoreFactory;
    cyy sessionStoreProvider;
    cyy sessionSinkProvider;
    cyy sessionMetricService;
    cyy sessionMetricContribution;
    cyy absentCustomConfig;
    cyy customConfigProvider;
    cyy absentCustomOverride;
    cyy customMetricService;
    cyy customMetricContribution;
    cyy absentTransmitterConfig;
    cyy transmitterConfigProvider;
    /**
     * A cyr handed to the transmitter task, lite bridge and contribution before the binding it
     * leads to exists; its a field is set later in the constructor.
     */
    cyy transmitterDelegate;
    cyy absentTransmitterOption;
    cyy transmitterTaskProvider;
    cyy transmitterStateProvider;
    cyy transmitterSettingsProvider;
    cyy absentLiteServiceOverride;
    cyy liteMetricServiceProvider;
    cyy liteServiceRecorder;
    cyy transmitterEndpointProvider;
    cyy transmitterLiteBridge;
    cyy transmitterClockProvider;
    cyy transmitterQueueProvider;
    cyy transmitterQueueSettings;
    cyy transmitterFactory;
    cyy absentTransmitterFactoryOption;
    cyy transmitterContribution;
    cyy requestMetricConfig;
    cyy requestConfigAccess;
    cyy absentRequestOverride;
    cyy recorderStatsProvider;
    cyy requestSettingsProvider;
    cyy requestFormatProvider;
    cyy requestSinkProvider;
    cyy requestLoggerFactory;
    cyy requestListenerFactory;
    cyy requestTrackerFactory;
    cyy requestTracker;
    cyy samplerRuleFactory;
    cyy samplerRulesProvider;
    cyy samplerRulesSetProvider;
    cyy requestTimeoutProvider;
    cyy requestRetryProvider;
    cyy requestHeaderSettings;
    cyy requestHeaderFactory;
    cyy requestMetricService;
    cyy requestMetricContribution;
    cyy storageMetricConfig;
    cyy storageConfigAccess;
    cyy storageSettingsProvider;
    cyy storageSettingsOptions;
    cyy storageScannerProvider;
    cyy storageMetricService;
    cyy storageMetricContribution;
    cyy absentStartupConfig;
    cyy startupConfigProvider;
    cyy startupSettingsProvider;
    cyy startupTrackerFactory;
    cyy startupMetricService;
    cyy startupMetricContribution;
    cyy batteryMetricConfig;
    cyy batteryConfigAccess;
    cyy batteryStatsFactory;
    cyy batterySettingsProvider;
    cyy batteryMetricService;
    cyy batteryMetricContribution;
    cyy crashMetricConfig;
    cyy crashConfigAccess;
    cyy crashSettingsProvider;
    cyy crashMetricService;
    cyy crashMetricContribution;
    cyy absentNetworkConfig;
    cyy networkConfigProvider;
    cyy networkSettingsProvider;
    cyy networkMetricService;
    cyy networkMetricContribution;
    cyy jankMetricConfig;
    cyy jankConfigAccess;
    cyy jankSettingsProvider;
    cyy jankMetricService;
    cyy frameSettingsProvider;
    cyy frameSourceProvider;
    cyy frameMetricService;
    cyy frameTimingProvider;
    cyy traceConfigWrapper;
    cyy traceMetricService;
    cyy absentCpuConfig;
    cyy cpuConfigProvider;
    cyy cpuSettingsProvider;
    cyy cpuMetricService;
    cyy cpuSamplerProvider;
    cyy cpuStatsProvider;
    cyy cpuSinkProvider;
    cyy cpuMetricContribution;
    /**
     * The combined set of metric-service contributions; together with metricServicesBundle and
     * traceConfigWrapper it forms metricServicesProvider.
     */
    cyy metricServicesSet;
    cyy requestServiceWrapper;
    cyy absentServiceOverride;
    cyy traceServiceWrapper;
    cyy metricServicesBundle;
    cyy metricServicesProvider;
    cyy absentListenerOption;
    cyy absentCallbackOption;
    cyy activityLifecycleCallbacksProvider;
    cyy startupListenerMap;
    cyy startupListenersProvider;
    cyy uncaughtExceptionHandlerProvider;
    cyy startupTaskMap;
    cyy startupTasksProvider;
    cyy shutdownHookProvider;
    cyy absentShutdownOption;
    cyy shutdownClockProvider;
    cyy shutdownTaskProvider;
    cyy shutdownTasksSet;
    cyy processMonitorProvider;
    cyy applicationInstance;
    cyy applicationMonitorProvider;

    /**
     * Each argument is read from a field at the moment of the call. Moving an assignment below a
     * line that reads that field would therefore pass null into that constructor instead of
     * failing, so the order of these statements is part of the wiring.
     */
    public ApplicationComponent(cyj context) {
        // Runs the empty no-argument constructor first, so every field starts as null and is
        // filled only by the assignments that follow.
        this();
        this.self = this;
        this.application = context;
        // Reads bio.a once; this one object is stored in each field whose name starts with absent
        // and is passed directly wherever provider appears, so all those slots share a single
        // instance.
        cyy provider = bio.a;
        this.emptyBinding = provider;
        cyl contextInstance = new cyl(context);
        this.appContextProvider = contextInstance;
        // Pairs the same cyl with cyv.b; the startup-listeners binding near the end is built from
        // this holder and cyv.b again.
        this.contextHolder = new beq(contextInstance, cyv.b);
        this.absentSetOption = provider;
        this.absentPrimaryOption = provider;
        this.absentSecondaryOption = provider;
        this.absentTertiaryOption = provider;
        this.absentQuaternaryOption = provider;
        // The trailing null selects the three-argument constructor of bin; elsewhere bin(x, 0)
        // uses the two-argument form, so keep the argument count when editing either kind.
        this.moduleConfigWrapper = new bin(bos.a, 1, null);
        this.moduleConfigurations = new azm(this.appContextProvider, bor.a, this.absentPrimaryOption, this.absentSecondaryOption, this.absentTertiaryOption, this.absentQuaternaryOption, this.moduleConfigWrapper);
        // Casts on null such as (boolean[]) null here, and (byte[]) null, (int[]) null or (char[])
        // null below, choose among constructors of equal arity by parameter type. Changing the
        // cast changes which constructor of ash, aru, atu, aqs and the others runs.
        this.configurationsProvider = cys.c(new ash(this.appContextProvider, this.absentSetOption, this.moduleConfigurations, (cyy) azo.a, 5, (boolean[]) null));
        // In each cza use here, the first argument equals the number of c calls that follow and
        // the second the number of b calls: here 1 and 0 for one c, later 2 and 10 for the metric
        // services. Update the numbers with the calls.
        cza configurations = new cza(1, 0);
        configurations.c(this.configurationsProvider);
        this.configurationsSet = configurations.a();
        this.mergedConfigurations = czc.b(new apz(this.configurationsSet, 11));
        this.absentMergedOption = provider;
        // Built from the shared object alone; it is reused by the sampling policy,
        // serviceDependencies, the crash service and the cpu contribution.
        this.defaultSettingsProvider = cys.c(new aph(provider, 4));
        this.sharedPreferencesSettingsProvider = cys.c(new apz(this.appContextProvider, 13));
        // Both preferencesAccess and preferencesReader wrap the same shared-preferences binding,
        // so they read one source.
        this.preferencesAccess = new att(this.sharedPreferencesSettingsProvider);
        this.contextSettingsProvider = czc.b(new apy(this.appContextProvider, 18));
        this.lifecycleTracker = new ath(this.appContextProvider);
        // These three aph bindings take the same cyl and differ only in their integer argument
        // (20, 19, 18). atg then combines them with lifecycleTracker into the aggregator that the
        // sampling policy consumes.
        this.foregroundStateProvider = czc.b(new aph(this.appContextProvider, 20));
        this.visibilityStateProvider = czc.b(new aph(this.appContextProvider, 19));
        this.pauseEventManagerProvider = czc.b(new aph(this.appContextProvider, 18));
        this.lifecycleStateAggregator = new atg(this.lifecycleTracker, this.foregroundStateProvider, this.visibilityStateProvider, this.pauseEventManagerProvider);
        // The clock binding is kept both unwrapped, where shutdownClockProvider reads it, and
        // wrapped by bin into clockWrapper, which the sampling policy and the request service
        // read.
        this.clockProvider = cys.c(are.a);
        this.clockWrapper = new bin(this.clockProvider, 1, null);
        this.absentClockOverride = provider;
        this.absentRateOverride = provider;
        this.samplingSettingsProvider = czc.b(new apz(this.appContextProvider, 4));
        // Takes nine bindings; absentClockOverride and absentRateOverride here are both the shared
        // bio.a object.
        this.samplingPolicyProvider = cys.c(new axi(this.appContextProvider, this.defaultSettingsProvider, this.preferencesAccess, this.contextSettingsProvider, this.lifecycleStateAggregator, this.clockWrapper, this.absentClockOverride, this.absentRateOverride, this.samplingSettingsProvider, 1, null));
        this.globalFlagsProvider = cys.c(apv.a);
        this.absentFlagsOverride = provider;
        // The executor settings and executorFactory are both built from the shared object;
        // executorServiceProvider combines them and is then passed to many of the services below.
        this.executorSettingsProvider = cys.c(new aph(provider, 7));
        this.absentExecutorOverride = provider;
        this.executorFactory = new aoa(provider);
        this.executorServiceProvider = cys.c(new apq(this.executorSettingsProvider, this.executorFactory, 0));
        // A four-step chain: each of monitor, snapshot, stats and collector takes the previous
        // binding. memoryCollectorProvider feeds the scheduler, session, request and transmitter
        // bindings and the metric sampler.
        this.memoryMonitorProvider = czc.b(new aph(this.appContextProvider, 10));
        this.memorySnapshotProvider = cys.c(new apz(this.memoryMonitorProvider, 8));
        this.memoryStatsProvider = cys.c(new apz(this.memorySnapshotProvider, 9));
        this.memoryCollectorProvider = cys.c(new apq(this.appContextProvider, this.memoryStatsProvider, 4, null));
        this.absentCollectorOverride = provider;
        // The scheduler feeds taskRunnerProvider, which is passed to most metric services and to
        // the contribution aggregator.
        this.schedulerProvider = cys.c(new atu(this.executorServiceProvider, this.memoryCollectorProvider, provider, 1, (byte[]) null));
        this.absentSchedulerOverride = provider;
        this.taskRunnerProvider = cys.c(new ash(this.schedulerProvider, this.executorServiceProvider, this.executorSettingsProvider, provider, 1, (byte[]) null));
        this.absentTransmitterOverride = provider;
        // processStatsProvider starts a chain through processStatsWrapper to
        // applicationStateProvider and then concurrentRecorderProvider; it is also read directly
        // by the uncaught-exception binding and the process monitor at the end.
        this.processStatsProvider = czc.b(any.a);
        this.processStatsWrapper = new bin(this.processStatsProvider, 1, null);
        this.applicationStateProvider = czc.b(new aph(this.processStatsWrapper, 12));
        this.concurrentRecorderProvider = czc.b(new aph(this.applicationStateProvider, 11));
        this.absentRecorderOverride = provider;
        this.recorderQueueProvider = cys.c(new apq(provider, this.concurrentRecorderProvider, 14));
        this.recorderSettingsProvider = cys.c(new apz(this.applicationStateProvider, 19));
        // Its first argument, absentTransmitterOverride, is the shared bio.a object, not a
        // transmitter binding.
        this.metricRecorderProvider = cys.c(new ash(this.absentTransmitterOverride, this.concurrentRecorderProvider, this.recorderQueueProvider, this.recorderSettingsProvider, 4, (int[]) null));
        this.absentRecorderFactoryOverride = provider;
        this.recorderFactoryOptions = new apq(this.applicationStateProvider, provider, 15, null);
        // Combines the task runner, the recorder chain, ayj.a and recorderFactoryOptions into the
        // factory that serviceDependencies receives.
        this.metricRecorderFactory = new aru(this.appContextProvider, this.taskRunnerProvider, this.metricRecorderProvider, (cyy) ayj.a, provider, this.recorderFactoryOptions, 6, (float[]) null);
        // Must follow all five of its inputs; every metric service that takes serviceDependencies
        // is built after this line.
        this.serviceDependencies = new ato(this.mergedConfigurations, this.samplingPolicyProvider, this.globalFlagsProvider, this.metricRecorderFactory, this.defaultSettingsProvider);
        this.deviceInfoProvider = czc.b(new apx(this.appContextProvider, 13));
        this.deviceInfoFactory = new aqi(this.appContextProvider, this.deviceInfoProvider);
        this.preferencesReader = new ats(this.sharedPreferencesSettingsProvider);
        this.packageInfoProvider = cys.c(new apz(this.appContextProvider, 12));
        this.buildInfoProvider = czc.b(new apx(this.appContextProvider, 9));
        this.displayInfoProvider = czc.b(new apy(this.appContextProvider, 6));
        this.memoryInfoProvider = czc.b(new apy(this.appContextProvider, 5));
        this.storageInfoProvider = czc.b(new apx(this.appContextProvider, 12));
        this.networkInfoProvider = czc.b(new apx(this.appContextProvider, 11));
        this.batteryInfoProvider = czc.b(new apy(this.appContextProvider, 3));
        this.cpuInfoProvider = czc.b(new apy(this.appContextProvider, 4));
        this.processInfoProvider = czc.b(new apy(this.appContextProvider, 11));
        this.versionInfoProvider = czc.b(new apy(this.appContextProvider, 9));
        this.localeInfoProvider = czc.b(new apx(this.appContextProvider, 10));
        this.timezoneInfoProvider = czc.b(new apy(this.appContextProvider, 7));
        // Gathers sixteen bindings: the context, device factory, both preference readers, package
        // info and eleven czc.b info bindings. Each must be assigned above this line.
        this.systemInfoCollector = new ave(this.appContextProvider, this.deviceInfoFactory, this.preferencesAccess, this.preferencesReader, this.packageInfoProvider, this.buildInfoProvider, this.displayInfoProvider, this.memoryInfoProvider, this.storageInfoProvider, this.networkInfoProvider, this.batteryInfoProvider, this.cpuInfoProvider, this.processInfoProvider, this.versionInfoProvider, this.localeInfoProvider, this.timezoneInfoProvider);
        this.absentSystemInfoOverride = provider;
        this.systemHealthFactory = new ayb(provider);
        // Built from systemHealthFactory; the session factory and battery stats factory below also
        // take this binding, so it must stay above them.
        this.systemHealthProvider = cys.c(new apq(this.appContextProvider, this.systemHealthFactory, 1, null));
        this.absentHealthOverride = provider;
        // Stored without cys.c or czc.b, unlike most bindings; it feeds both healthContribution
        // and the system metric service.
        this.healthSettings = new aph(provider, 1);
        this.samplerProvider = czc.b(new apy(this.appContextProvider, 20));
        this.samplerContribution = new apq(this.applicationStateProvider, this.samplerProvider, 2, null);
        this.healthContribution = new apz(this.healthSettings, 5);
        this.eventSourceProvider = czc.b(new apx(this.appContextProvider, 19));
        this.eventContribution = new aqs(this.appContextProvider, this.preferencesAccess, this.preferencesReader, this.packageInfoProvider, this.eventSourceProvider, 0);
        // Three c calls for cza(3, 0): sampler, health and event contributions, in that order.
        cza contributions = new cza(3, 0);
        contributions.c(this.samplerContribution);
        contributions.c(this.healthContribution);
        contributions.c(this.eventContribution);
        this.contributionsSet = contributions.a();
        this.contributionFactory = new aqj(this.appContextProvider);
        // Aggregates the contribution set with the task runner and sampler; the trace collector,
        // and through it the report collector, depend on it.
        this.contributionAggregator = cys.c(new aqs(this.taskRunnerProvider, this.contributionsSet, this.contributionFactory, this.applicationStateProvider, this.samplerProvider, 1, (byte[]) null));
        this.traceSettingsProvider = czc.b(new apx(this.appContextProvider, 17));
        this.traceBufferProvider = czc.b(new apy(this.appContextProvider, 10));
        this.traceFormatProvider = czc.b(new apy(this.appContextProvider, 8));
        this.traceSinkProvider = czc.b(new apx(this.appContextProvider, 2));
        // absentClockOverride here is the same shared object read at the start, passed in the
        // clock position.
        this.traceCollectorProvider = czc.b(new aud(this.contributionAggregator, this.absentClockOverride, this.applicationStateProvider, this.traceSettingsProvider, this.traceBufferProvider, this.traceFormatProvider, this.traceSinkProvider, 1, (byte[]) null));
        this.reportSettingsProvider = czc.b(new apx(this.appContextProvider, 15));
        this.reportBufferProvider = czc.b(new apy(this.appContextProvider, 15));
        this.reportSinkProvider = czc.b(new apy(this.appContextProvider, 16));
        this.reportCollectorProvider = czc.b(new aru(this.traceCollectorProvider, this.executorServiceProvider, this.concurrentRecorderProvider, this.reportSettingsProvider, this.reportBufferProvider, this.reportSinkProvider, 1, (byte[]) null));
        this.uploadSettingsProvider = czc.b(new aph(this.appContextProvider, 15));
        this.uploadPolicyProvider = czc.b(new aph(this.appContextProvider, 16));
        this.uploadSinkProvider = czc.b(new apx(this.appContextProvider, 14));
        // Takes eleven bindings, including the contribution aggregator and report collector; it
        // appears in the service set only through systemMetricContribution.
        this.systemMetricService = cys.c(new aww(this.serviceDependencies, this.appContextProvider, this.taskRunnerProvider, this.systemInfoCollector, this.systemHealthProvider, this.healthSettings, this.contributionAggregator, this.reportCollectorProvider, this.uploadSettingsProvider, this.uploadPolicyProvider, this.uploadSinkProvider, 1, null));
        this.systemMetricContribution = new apz(this.systemMetricService, 15);
        // The session contribution and systemMetricConfigAccess both read this bin, so the session
        // service is keyed to the system config rather than to one of its own.
        this.systemMetricConfig = new bin(bon.a, 0);
        this.samplingRateProvider = cys.c(new apz(this.appContextProvider, 10));
        this.absentSamplingOverride = provider;
        this.samplingRateFactory = new aro(provider);
        this.absentSamplingBudget = provider;
        this.samplingBudgetProvider = new apz(provider, 7);
        // The memory collector, the sampling rate, arm.a, arn.a, the rate factory and the budget
        // feed this sampler. It is then read by the session, request, storage, battery, jank and
        // cpu bindings and by samplerRuleFactory.
        this.metricSamplerProvider = cys.c(new aru(this.memoryCollectorProvider, this.samplingRateProvider, arm.a, arn.a, this.samplingRateFactory, this.samplingBudgetProvider, 0));
        this.systemMetricConfigAccess = new apg(this.systemMetricConfig);
        this.sessionFactory = new ayd(this.appContextProvider, this.systemHealthProvider);
        this.sessionProvider = new asz(this.sessionFactory);
        this.sessionStoreFactory = new atb(this.appContextProvider);
        this.sessionStoreProvider = cys.c(new aqs(this.preferencesAccess, this.sessionStoreFactory, this.applicationStateProvider, this.systemMetricConfigAccess, this.appContextProvider, 2, (char[]) null));
        this.sessionSinkProvider = czc.b(new apx(this.appContextProvider, 1));
        this.sessionMetricService = cys.c(new asp(this.serviceDependencies, this.appContextProvider, this.memoryCollectorProvider, this.metricSamplerProvider, this.executorServiceProvider, this.systemMetricConfigAccess, this.sessionProvider, this.sessionStoreProvider, this.sessionSinkProvider, this.taskRunnerProvider));
        // The session contribution pairs the system config with the session service; the integer 5
        // is the only other difference from the other apq contributions.
        this.sessionMetricContribution = new apq(this.systemMetricConfig, this.sessionMetricService, 5);
        this.absentCustomConfig = provider;
        this.customConfigProvider = new aph(provider, 3);
        this.absentCustomOverride = provider;
        this.customMetricService = cys.c(new ash(this.serviceDependencies, this.customConfigProvider, provider, this.taskRunnerProvider, 2, (char[]) null));
        // Like the transmitter, startup and network contributions, this apq gets the shared object
        // as its config argument, while session, request, storage and crash get a bin-based
        // config.
        this.customMetricContribution = new apq(provider, this.customMetricService, 8);
        this.absentTransmitterConfig = provider;
        this.transmitterConfigProvider = new aph(provider, 5);
        this.transmitterDelegate = new cyr();
        this.absentTransmitterOption = provider;
        // Receives the delegate, not the real transmitter binding, which is created later from
        // this very task binding.
        this.transmitterTaskProvider = cys.c(new atu(this.transmitterDelegate, provider, this.taskRunnerProvider, 2, (byte[]) null));
        this.transmitterStateProvider = new avv(this.applicationStateProvider);
        this.transmitterSettingsProvider = czc.b(new apy(this.appContextProvider, 0));
        this.absentLiteServiceOverride = provider;
        this.liteMetricServiceProvider = cys.c(new apz(provider, 16));
        this.liteServiceRecorder = new awj(this.liteMetricServiceProvider, this.executorServiceProvider);
        this.transmitterEndpointProvider = czc.b(new apx(this.appContextProvider, 3));
        // Also built on the delegate; metricTransmitterProvider below takes this bridge as an
        // argument, so the two refer to each other through the cyr.
        this.transmitterLiteBridge = new avz(this.transmitterDelegate, this.liteMetricServiceProvider);
        this.transmitterClockProvider = czc.b(new apy(this.appContextProvider, 1));
        this.transmitterQueueProvider = czc.b(new aph(this.applicationStateProvider, 13));
        this.transmitterQueueSettings = cys.c(new apz(this.transmitterQueueProvider, 14));
        this.transmitterFactory = new awb(this.appContextProvider, this.transmitterClockProvider, this.transmitterQueueSettings, this.executorServiceProvider, this.transmitterConfigProvider);
        this.absentTransmitterFactoryOption = provider;
        // Held only in this local; after the next lines it is reachable solely through the
        // delegate's a field.
        cyy metricTransmitterProvider = cys.c(new avt(this.serviceDependencies, this.appContextProvider, this.memoryCollectorProvider, this.transmitterConfigProvider, this.transmitterTaskProvider, this.transmitterStateProvider, this.transmitterSettingsProvider, this.taskRunnerProvider, this.liteServiceRecorder, this.transmitterEndpointProvider, this.transmitterLiteBridge, this.transmitterFactory, provider));
        // The delegate may only be set once; it closes the dependency cycle.
        cyr delegate = (cyr) this.transmitterDelegate;
        // If a is already non-null, the constructor throws IllegalStateException and no component
        // is produced; otherwise the assignment below completes the loop.
        if (delegate.a != null) {
            throw new IllegalStateException();
        }
        delegate.a = metricTransmitterProvider;
        // Built from the delegate, so the service set reaches the transmitter through the cyr
        // rather than a direct reference.
        this.transmitterContribution = new apq(this.absentTransmitterConfig, this.transmitterDelegate, 9);
        this.requestMetricConfig = new bin(bot.a, 0);
        this.requestConfigAccess = new aph(this.requestMetricConfig, 2);
        this.absentRequestOverride = provider;
        this.recorderStatsProvider = new ayi(this.concurrentRecorderProvider);
        this.requestSettingsProvider = czc.b(new apy(this.appContextProvider, 19));
        this.requestFormatProvider = czc.b(new apx(this.appContextProvider, 7));
        this.requestSinkProvider = czc.b(new apx(this.appContextProvider, 6));
        this.requestLoggerFactory = new aul(this.appContextProvider);
        this.requestListenerFactory = new auk(this.appContextProvider);
        this.requestTrackerFactory = new aux(this.requestLoggerFactory, this.requestListenerFactory, this.requestSinkProvider);
        // Combines the two request factories, the tracker factory, the task runner, request config
        // access, serviceDependencies and the request sink; the request service below takes the
        // result.
        this.requestTracker = new aum(this.requestTrackerFactory, this.requestLoggerFactory, this.requestListenerFactory, this.taskRunnerProvider, this.requestConfigAccess, this.serviceDependencies, this.requestSinkProvider);
        this.samplerRuleFactory = new arq(this.appContextProvider, this.metricSamplerProvider, this.samplingRateFactory);
        // samplerRulesProvider is shared by the request rule set, the storage service and the
        // frame service, so it must precede all three.
        this.samplerRulesProvider = czc.b(new ash(axc.a, asf.a, this.samplerRuleFactory, this.appContextProvider, 0));
        this.samplerRulesSetProvider = new auo(this.samplerRulesProvider, czb.a);
        this.requestTimeoutProvider = czc.b(new apx(this.appContextProvider, 8));
        this.requestRetryProvider = czc.b(new apy(this.appContextProvider, 2));
        this.requestHeaderSettings = czc.b(new aph(this.appContextProvider, 17));
        this.requestHeaderFactory = new avi(this.requestHeaderSettings);
        // Takes sixteen bindings; absentRequestOverride here is the shared object. The result is
        // used twice: in the contribution below and, wrapped by bin, in metricServicesBundle.
        this.requestMetricService = cys.c(new aut(this.serviceDependencies, this.taskRunnerProvider, this.requestConfigAccess, this.absentRequestOverride, this.memoryCollectorProvider, this.metricSamplerProvider, this.recorderStatsProvider, this.requestSettingsProvider, this.requestFormatProvider, this.requestSinkProvider, this.requestTracker, this.samplerRulesSetProvider, this.clockWrapper, this.requestTimeoutProvider, this.requestRetryProvider, this.requestHeaderFactory));
        this.requestMetricContribution = new apq(this.requestMetricConfig, this.requestMetricService, 7);
        this.storageMetricConfig = new bin(boo.a, 0);
        this.storageConfigAccess = new api(this.storageMetricConfig);
        this.storageSettingsProvider = czc.b(new apx(this.appContextProvider, 18));
        // Pairs storage config access with the storage settings; the integer and trailing null
        // select the apq constructor used here.
        this.storageSettingsOptions = new apq(this.storageConfigAccess, this.storageSettingsProvider, 10, null);
        this.storageScannerProvider = czc.b(new apy(this.appContextProvider, 14));
        this.storageMetricService = cys.c(new axi(this.serviceDependencies, this.appContextProvider, this.metricSamplerProvider, this.executorServiceProvider, this.storageConfigAccess, this.storageSettingsOptions, this.storageScannerProvider, this.taskRunnerProvider, this.samplerRulesProvider, 0));
        this.storageMetricContribution = new apq(this.storageMetricConfig, this.storageMetricService, 11);
        this.absentStartupConfig = provider;
        this.startupConfigProvider = new aph(provider, 0);
        this.startupSettingsProvider = czc.b(new apx(this.appContextProvider, 5));
        this.startupTrackerFactory = new auc(this.applicationStateProvider, this.startupConfigProvider, this.appContextProvider);
        // Built on startupConfigProvider, which wraps the shared object, and on
        // startupTrackerFactory, which reads the same config.
        this.startupMetricService = cys.c(new aud(this.serviceDependencies, this.appContextProvider, this.executorServiceProvider, this.startupConfigProvider, this.startupSettingsProvider, this.applicationStateProvider, this.startupTrackerFactory, 0));
        this.startupMetricContribution = new apq(this.absentStartupConfig, this.startupMetricService, 6);
        this.batteryMetricConfig = new bin(bop.a, 0);
        this.batteryConfigAccess = new aph(this.batteryMetricConfig, 6);
        this.batteryStatsFactory = new ayg(this.appContextProvider, this.applicationStateProvider, this.systemHealthProvider);
        this.batterySettingsProvider = czc.b(new apz(this.appContextProvider, 0));
        this.batteryMetricService = cys.c(new aud(this.serviceDependencies, this.appContextProvider, this.metricSamplerProvider, this.taskRunnerProvider, this.batteryConfigAccess, this.batteryStatsFactory, this.batterySettingsProvider, 2, (char[]) null));
        // Like the system contribution, this is an apz over the service alone, with no config
        // argument.
        this.batteryMetricContribution = new apz(this.batteryMetricService, 18);
        this.crashMetricConfig = new bin(boq.a, 0);
        this.crashConfigAccess = new aph(this.crashMetricConfig, 8);
        this.crashSettingsProvider = czc.b(new apz(this.appContextProvider, 2));
        // Reuses defaultSettingsProvider and recorderStatsProvider alongside the crash-specific
        // config and settings.
        this.crashMetricService = cys.c(new aru(this.serviceDependencies, this.taskRunnerProvider, this.crashConfigAccess, this.defaultSettingsProvider, this.crashSettingsProvider, this.recorderStatsProvider, 5, (boolean[]) null));
        this.crashMetricContribution = new apq(this.crashMetricConfig, this.crashMetricService, 12);
        this.absentNetworkConfig = provider;
        this.networkConfigProvider = new aph(provider, 9);
        this.networkSettingsProvider = czc.b(new apz(this.appContextProvider, 3));
        this.networkMetricService = cys.c(new ash(this.serviceDependencies, this.executorServiceProvider, this.networkConfigProvider, this.networkSettingsProvider, 3, (short[]) null));
        this.networkMetricContribution = new apq(this.absentNetworkConfig, this.networkMetricService, 13);
        this.jankMetricConfig = new bin(bom.a, 0);
        this.jankConfigAccess = new aph(this.jankMetricConfig, 14);
        this.jankSettingsProvider = czc.b(new apy(this.appContextProvider, 17));
        // jankConfigAccess is shared with the frame and trace services, so all three read the same
        // jank config.
        this.jankMetricService = cys.c(new aru(this.metricSamplerProvider, this.executorServiceProvider, this.taskRunnerProvider, this.jankConfigAccess, this.jankSettingsProvider, this.concurrentRecorderProvider, 2, (char[]) null));
        this.frameSettingsProvider = czc.b(new apy(this.appContextProvider, 12));
        this.frameSourceProvider = czc.b(new apx(this.appContextProvider, 0));
        this.frameMetricService = cys.c(new aru(this.jankConfigAccess, this.appContextProvider, this.contextSettingsProvider, this.frameSettingsProvider, this.frameSourceProvider, this.samplerRulesProvider, 3, (short[]) null));
        this.frameTimingProvider = czc.b(new apy(this.appContextProvider, 13));
        this.traceConfigWrapper = new bin(atc.a, 1, null);
        // Takes the jank and frame services, so those must be built first. It is added to the set
        // directly with c rather than through a contribution, and is also wrapped by bin for
        // metricServicesBundle.
        this.traceMetricService = cys.c(new aww(this.serviceDependencies, this.applicationStateProvider, this.appContextProvider, this.jankMetricService, this.executorServiceProvider, this.jankConfigAccess, this.frameMetricService, this.globalFlagsProvider, this.frameTimingProvider, this.taskRunnerProvider, this.traceConfigWrapper, 0));
        this.absentCpuConfig = provider;
        this.cpuConfigProvider = new apz(provider, 17);
        this.cpuSettingsProvider = czc.b(new apz(this.appContextProvider, 1));
        this.cpuMetricService = cys.c(new aqs(this.serviceDependencies, this.executorServiceProvider, this.taskRunnerProvider, this.cpuConfigProvider, this.cpuSettingsProvider, 3, (short[]) null));
        this.cpuSamplerProvider = czc.b(new apx(this.appContextProvider, 16));
        this.cpuStatsProvider = czc.b(new apx(this.appContextProvider, 20));
        this.cpuSinkProvider = czc.b(new apx(this.appContextProvider, 4));
        // Unlike the other contributions, this one is an aru taking six bindings, including the
        // cpu service and defaultSettingsProvider.
        this.cpuMetricContribution = new aru(this.metricSamplerProvider, this.cpuMetricService, this.cpuSamplerProvider, this.cpuStatsProvider, this.cpuSinkProvider, this.defaultSettingsProvider, 4, (int[]) null);
        // Ten contributions go in with b and two bindings with c, matching cza(2, 10); keep the
        // numbers in step when adding or removing entries.
        cza services = new cza(2, 10);
        services.b(this.systemMetricContribution);
        services.b(this.sessionMetricContribution);
        services.b(this.customMetricContribution);
        services.b(this.transmitterContribution);
        services.b(this.requestMetricContribution);
        services.b(this.storageMetricContribution);
        services.b(this.startupMetricContribution);
        services.b(this.batteryMetricContribution);
        services.b(this.crashMetricContribution);
        services.b(this.networkMetricContribution);
        services.c(this.traceMetricService);
        services.c(this.cpuMetricContribution);
        this.metricServicesSet = services.a();
        this.requestServiceWrapper = new bin(this.requestMetricService, 0);
        this.absentServiceOverride = provider;
        this.traceServiceWrapper = new bin(this.traceMetricService, 0);
        // Combines the request and trace services, each wrapped by bin, with the shared object
        // between them.
        this.metricServicesBundle = new arw(this.requestServiceWrapper, this.absentServiceOverride, this.traceServiceWrapper);
        // The set, the bundle and traceConfigWrapper together form the binding stored under the
        // first string key below.
        this.metricServicesProvider = new atu(this.metricServicesSet, this.metricServicesBundle, this.traceConfigWrapper, 0);
        this.absentListenerOption = provider;
        this.absentCallbackOption = provider;
        // Receives czb.a twice, the shared object twice and contextHolder; the integer and
        // (byte[][]) null select the aru constructor.
        this.activityLifecycleCallbacksProvider = new aru(this.appContextProvider, (cyy) czb.a, (cyy) czb.a, provider, this.contextHolder, provider, 7, (byte[][]) null);
        cyw namedServices = new cyw();
        // The two entries are stored under their string keys, and the map is made from the
        // builder's a field.
        namedServices.b("PrimesMetricServices", this.metricServicesProvider);
        namedServices.b("ActivityLifecycleCallbacks", this.activityLifecycleCallbacksProvider);
        this.startupListenerMap = new cyx(namedServices.a);
        // Built from contextHolder, cyv.b and the string-keyed map, so it depends on every metric
        // binding above.
        this.startupListenersProvider = new atu(this.contextHolder, cyv.b, this.startupListenerMap, 3, (short[]) null);
        this.uncaughtExceptionHandlerProvider = new apq(czb.a, this.processStatsProvider, 17);
        cyw startupTasks = new cyw(null);
        // Two entries keyed by ber constants; a repeated key would go to the same cyw, so each
        // constant appears once here.
        startupTasks.c(ber.STARTUP_LISTENERS, this.startupListenersProvider);
        startupTasks.c(ber.UNCAUGHT_EXCEPTION_HANDLER, this.uncaughtExceptionHandlerProvider);
        this.startupTaskMap = new cyv(startupTasks.a);
        // Combines emptyBinding, the shared object, with the enum-keyed map of startup listeners
        // and the uncaught-exception binding.
        this.startupTasksProvider = cys.c(new apq(this.emptyBinding, this.startupTaskMap, 16, null));
        this.shutdownHookProvider = cys.c(bli.a);
        this.absentShutdownOption = provider;
        this.shutdownClockProvider = cys.c(new apq(this.clockProvider, provider, 3));
        this.shutdownTaskProvider = cys.c(new apz(this.shutdownClockProvider, 6));
        cza shutdownTasks = new cza(2, 0);
        shutdownTasks.c(this.shutdownHookProvider);
        shutdownTasks.c(this.shutdownTaskProvider);
        this.shutdownTasksSet = shutdownTasks.a();
        // The two bly bindings differ in their input and integer: 0 over processStatsProvider, 1
        // over the cyk wrapping the constructor's cyj, which is created on the line just before
        // the second one.
        this.processMonitorProvider = cys.c(new bly(this.processStatsProvider, 0));
        this.applicationInstance = new cyk(context);
        this.applicationMonitorProvider = cys.c(new bly(this.applicationInstance, 1));
    }

    /**
     * Implemented with an empty body, so calling it has no effect on the component.
     */
    @Override
    public final void a() {
    }

    /**
     * Returns a fresh cjo on each call, each holding self; two calls give two distinct cjo objects
     * that share this component.
     */
    @Override
    public final cjo b() {
        return new cjo(this.self);
    }

    /**
     * Assigns nothing, leaving every field, including self, null; the one-argument constructor
     * calls it first.
     */
    public ApplicationComponent() {
    }
}
