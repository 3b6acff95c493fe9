/*
 * Implements Provider by routing sharing calls either to a ReceiveManager, for endpoints whose
 * mlsDiscoverySpecifier is set, or to an NsdDiscoveryManager, by queuing a command on its actor
 * channel. Most calls first check FeatureFlags.isEnabled and skip the work when it is off. Timed
 * calls wrap their integer code in a TimedResult and report the metric id, the elapsed nanoseconds
 * and the mapped error status to MetricsReporter. Some paths bound the work with a timeout on the
 * IO dispatcher, or block in runBlocking until a manager coroutine finishes. The isAdvertising
 * flag links startAdvertising to stopAdvertising, and the download-directory holder is shared with
 * the ReceiveManager.
 */
package unnamed;

import kotlin.time.DurationUnit;
import android.content.Context;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import kotlin.coroutines.Continuation;

public final class MoseyProvider implements Provider {
    public static final StreamReader Companion = new StreamReader();
    public final ReceiveManager advertiser;
    public final MoseyController clientConfig;
    private final Context context;
    private final Dispatcher ioDispatcher;
    /**
     * Set by startAdvertising and cleared by stopAdvertising; while it is false, stopAdvertising
     * does nothing and returns 13.
     */
    private boolean isAdvertising;
    private final Dispatcher mainDispatcher;
    private final MetricsReporter metrics;
    private final ContentWrapper scope;
    public final ExecutorService executor;
    public final NsdDiscoveryManager transferManager;
    /**
     * Atomic holder for the download directory path, starting as "Mosey". The same holder is
     * passed to the ReceiveManager, so updates made by setDownloadDirectory land in the holder
     * that manager was given.
     */
    private final StateHolder downloadDirectory;


    private static final Logger3 logger = Logger3.forPath("com/google/android/mosey/provider/ExternalProvider");

    /**
     * Debug-logs the calling thread's name and id, tagged main or background by comparing this
     * thread's Looper with the main Looper.
     */
    public static final void logThread(String str) {
        Thread currentThread = Thread.currentThread();
        String name = currentThread.getName();
        long id = currentThread.getId();
        if (FileUtils.equal(Looper.myLooper(), Looper.getMainLooper())) {
            logger.atDebug().at(340).logWithArgs("[MAIN THREAD] - %s (Thread: %s, ID: %d)", str, name, id);
        } else {
            logger.atDebug().at(339).logWithArgs("[BACKGROUND THREAD] - %s (Thread: %s, ID: %d)", str, name, id);
        }
    }

    /**
     * Has three outcomes: 13 with the flag off, the advertiser's own code for endpoints with
     * mlsDiscoverySpecifier set, and 35511 for every other endpoint.
     */
    @Override
    public int accept(Endpoint endpoint) {
        Integer num;
        // Throws NullPointerException on a null endpoint before any timing or logging starts.
        endpoint.getClass();
        final int metric = MetricIds.ACCEPT;
        final long startNow = MonotonicClock.startNow();
        logger.atInfo().at(332).log("Mosey invoking Accept");
        if (!FeatureFlags.isEnabled()) {
            logger.atInfo().at(333).log("Mosey accept skipped as aconfig feature is disabled");
            num = 13;
        } else if (endpoint.mlsDiscoverySpecifier) {
            num = advertiser.accept(endpoint);
        } else {
            num = 35511;
        }
        // Elapsed time runs from startNow to here, so on the advertiser branch the metric includes
        // the advertiser call. The same integer is recorded as an error status and then returned.
        final TimedResult timedValue = new TimedResult(num, ElapsedTime.since(startNow));
        final Object obj = timedValue.value;
        metrics.record(metric, Duration2.getNanos(timedValue.duration), StreamReader.toErrorStatus(((Number) obj).intValue()));
        return ((Number) obj).intValue();
    }

    @Override
    public int cancel(Endpoint endpoint) {
        // Starts at 13, so a disabled flag, a timed-out coroutine and a failed enqueue all end
        // with the same code without setting it again.
        Integer num = 13;
        endpoint.getClass();
        final int metric = MetricIds.CANCEL;
        final long startNowTimeMark = MonotonicClock.startNow();
        logger.atInfo().at(334).logWithArg("Mosey invoking Cancel on target: %s", endpoint);
        if (!FeatureFlags.isEnabled()) {
            logger.atInfo().at(336).log("Mosey cancel skipped as aconfig feature is disabled");
        } else if (FeatureFlags.isTimeoutEnabled()) {
            Integer result = (Integer) TimeoutsKt.withTimeoutOrNull4(
                    CoroutineUtilsKt.toDuration(FeatureFlags.timeoutValue(), DurationUnit.MILLISECONDS),
                    ioDispatcher, new ProviderCoroutine(endpoint, this, null, 8));
            // A null result is logged as a timeout and num keeps 13.
            if (result != null) {
                num = result;
            } else {
                logger.atWarning().at(335).log("timeout on cancel");
            }
        } else if (endpoint.mlsDiscoverySpecifier) {
            num = advertiser.cancel(endpoint);
        } else {
            NsdDiscoveryManager nsdDiscoveryManager = transferManager;
            NsdDiscoveryManager.logger.atInfo().at(558).logWithValue("API: cancel() called for target %s", endpoint.targetId);
            CancelTransferCommand command = new CancelTransferCommand(endpoint);
            // Success here only means the CancelTransferCommand was queued on the actor channel;
            // the 0 reports the enqueue, not how the cancel turned out.
            if (!ChannelResults.isSuccess(nsdDiscoveryManager.actorChannel.trySend(command))) {
                NsdDiscoveryManager.logger.atWarning().at(559).log("Failed to cancel transfer. Actor channel is likely closed.");
            } else {
                num = 0;
            }
        }
        final TimedResult timedValue = new TimedResult(num, ElapsedTime.since(startNowTimeMark));
        final Object obj = timedValue.value;
        metrics.record(metric, Duration2.getNanos(timedValue.duration),
                StreamReader.toErrorStatus(((Number) obj).intValue()));
        return ((Number) obj).intValue();
    }

    /**
     * Same three-way result as accept: 13, the advertiser's code, or 35511.
     */
    @Override
    public int deny(Endpoint endpoint) {
        Integer num;
        endpoint.getClass();
        final int metric = MetricIds.DENY;
        final long startNow = MonotonicClock.startNow();

        logger.atInfo().at(337).log("Mosey invoking Deny");
        if (!FeatureFlags.isEnabled()) {
            logger.atInfo().at(338).log("Mosey deny skipped as aconfig feature is disabled");
            num = 13;
        } else {
            if (endpoint.mlsDiscoverySpecifier) {
                num = advertiser.deny(endpoint);
            } else {
                num = 35511;
            }
        }
        final TimedResult timedValue = new TimedResult(num, ElapsedTime.since(startNow));
        final Object obj = timedValue.value;
        metrics.record(metric, Duration2.getNanos(timedValue.duration), StreamReader.toErrorStatus(((Number) obj).intValue()));
        return ((Number) obj).intValue();
    }

    /**
     * Only logs: no flag check, no routing and no metric.
     */
    @Override
    public void open(Endpoint endpoint) {
        endpoint.getClass();
        logger.atInfo().at(341).log("Mosey invoking Open");
    }

    /**
     * Unlike accept and cancel, send never checks mlsDiscoverySpecifier; when the flag is on,
     * every send goes to the NsdDiscoveryManager as a SendTransferCommand.
     */
    @Override
    public int send(String str, Endpoint endpoint, TransferListener transferListener) {
        Integer num;
        str.getClass();
        endpoint.getClass();
        final int metric = MetricIds.SEND;
        final long startNow = MonotonicClock.startNow();
        logger.atInfo().at(342).log("Mosey invoking Send");
        if (!FeatureFlags.isEnabled()) {
            logger.atInfo().at(343).log("Mosey send skipped as aconfig feature is disabled");
            // With the flag off the listener is still called once, with metadata built by a
            // TransferProgressTracker made with 1007, before 13 is returned.
            TransferProgressTracker transferProgressTracker =
                    new TransferProgressTracker(1007);
            transferListener.onMetadata(endpoint, transferProgressTracker.buildMetadata());
            num = 13;
        } else {
            NsdDiscoveryManager nsdDiscoveryManager = transferManager;
            // The listener reaches the manager only through this adapter, built with this provider
            // and kind 1 (startAdvertising uses 0).
            SharingCallbackAdapter sharingCallbackAdapter = new SharingCallbackAdapter(this, transferListener, 1);
            NsdDiscoveryManager.logger.atInfo().at(622).logWithValue("API: send() called for target %s", endpoint.targetId);
            SendTransferCommand command = new SendTransferCommand(endpoint, str, sharingCallbackAdapter);
            if (!ChannelResults.isSuccess(nsdDiscoveryManager.actorChannel.trySend(command))) {
                NsdDiscoveryManager.logger.atWarning().at(623).log("Failed to initiate send. Actor channel is likely closed.");
                num = 13;
            } else {
                num = 0;
            }
        }
        final TimedResult timedValue = new TimedResult(num, ElapsedTime.since(startNow));
        final Object obj = timedValue.value;
        metrics.record(metric, Duration2.getNanos(timedValue.duration), StreamReader.toErrorStatus(((Number) obj).intValue()));
        return ((Number) obj).intValue();
    }

    /**
     * Three modes, tested in order: timeout flag on, then config flag on, then neither. Shutdown
     * ignores FeatureFlags.isEnabled and records no metric.
     */
    @Override
    public int shutdown() {
        BackgroundJob job;
        Integer num;
        logger.atInfo().at(345).log("Mosey invoking Shutdown");
        if (FeatureFlags.isTimeoutEnabled()) {
            // Label 0 launches the ManagerCoroutine pair on the IO dispatcher under the timeout; a
            // null outcome is the only path in shutdown that returns 13.
            if (((BackgroundJob) TimeoutsKt.withTimeoutOrNull4(
                    CoroutineUtilsKt.toDuration(FeatureFlags.timeoutValue(), DurationUnit.MILLISECONDS),
                    ioDispatcher, new MoseyJobCoroutine(this, null, 0)))
                    == null) {
                num = 13;
                logger.atWarning().at(347).log("timeout on shutdown");
            } else {
                num = 0;
            }
            return num;
        } else if (FeatureFlags.INSTANCE
                .getConfig()
                .isEnabled()) {
            // Label 2 launches the ShutdownCoroutine pair through withTimeoutOrNullDefault,
            // without the IO dispatcher; a null job is only logged and the method still returns 0.
            job = (BackgroundJob) TimeoutsKt.withTimeoutOrNullDefault(
                    CoroutineUtilsKt.toDuration(FeatureFlags.timeoutValue(), DurationUnit.MILLISECONDS),
                    new MoseyJobCoroutine(this, null, 2, null));
        } else {
            // Direct path: the discovery manager is shut down before the advertiser, and 0 is
            // returned.
            transferManager.shutdown2();
            advertiser.shutdown();
            return 0;
        }
        if (job == null) {
            logger.atWarning().at(346).log("timeout on shutdown");
        }
        return 0;
    }

    @Override
    public int startAdvertising(
            ErrorStatus errorStatus, TransferListener transferListener) {
        Integer num;
        errorStatus.getClass();
        final int metric = MetricIds.START_ADVERTISING;
        final long startNow = MonotonicClock.startNow();
        logger.atInfo().at(348).log("Mosey invoking StartAdvertising");
        if (!FeatureFlags.isEnabled()) {
            logger.atInfo().at(349).log("Mosey startAdvertising skipped as aconfig feature is disabled");
            num = 13;
        } else {
            // The flag is set before start2 is called, so stopAdvertising will act after any
            // enabled start; 0 is returned whatever start2 does, unless it throws.
            isAdvertising = true;
            advertiser.start2(errorStatus, new SharingCallbackAdapter(this, transferListener, 0));
            num = 0;
        }
        final TimedResult timedValue = new TimedResult(num, ElapsedTime.since(startNow));
        final Object obj = timedValue.value;
        metrics.record(metric, Duration2.getNanos(timedValue.duration), StreamReader.toErrorStatus(((Number) obj).intValue()));
        return ((Number) obj).intValue();
    }

    @Override
    public int startDiscovery(OwnerHandshake ownerHandshake, DiscoveryOptions discoveryOptions) {
        Integer num;
        discoveryOptions.getClass();
        final int metric = MetricIds.START_DISCOVERY;
        final long startNow = MonotonicClock.startNow();
        logger.atInfo().at(350).log("Mosey invoking StartDiscovery");
        if (!FeatureFlags.isEnabled()) {
            logger.atInfo().at(351).log("Mosey startDiscovery skipped as aconfig feature is disabled");
            num = 13;
        } else {
            logThread("ExternalProvider-startDiscovery");
            NsdDiscoveryManager nsdDiscoveryManager = transferManager;
            // Four callbacks capture this provider and the owner handshake, each with its own kind
            // number; they are bundled with the options into one StartDiscoveryCommand.
            ShareCallback shareCallback = new ShareCallback(this, ownerHandshake, 2);
            ShareCallback shareCallback2 = new ShareCallback(this, ownerHandshake, 3);
            ShareCallback shareCallback3 = new ShareCallback(this, ownerHandshake, 4);
            RangingCallback rangingCallback = new RangingCallback(this, ownerHandshake, 1);
            NsdDiscoveryManager.logger.atInfo().at(631).logWithArg("API: start() called with options: %s", discoveryOptions);
            DiscoveryCallbacks callbacks = new DiscoveryCallbacks(shareCallback, shareCallback2, shareCallback3, rangingCallback);
            StartDiscoveryCommand command = new StartDiscoveryCommand(discoveryOptions, callbacks);
            // A failed enqueue is logged and reports 13.
            if (!ChannelResults.isSuccess(nsdDiscoveryManager.actorChannel.trySend(command))) {
                NsdDiscoveryManager.logger.atWarning().at(632).log("Failed to start discovery. Actor channel is likely closed.");
                num = 13;
            } else {
                num = 0;
            }
        }
        final TimedResult timedValue = new TimedResult(num, ElapsedTime.since(startNow));
        final Object obj = timedValue.value;
        metrics.record(metric, Duration2.getNanos(timedValue.duration), StreamReader.toErrorStatus(((Number) obj).intValue()));
        return ((Number) obj).intValue();
    }

    @Override
    public int stopAdvertising() {
        Integer num;
        final int metric = MetricIds.STOP_ADVERTISING;
        final long startNow = MonotonicClock.startNow();
        logger.atInfo().at(352).log("Mosey invoking StopAdvertising");
        // The feature flag plays no part here; only isAdvertising decides. After one start, two
        // calls return 0 and then 13.
        if (!isAdvertising) {
            logger.atInfo().at(353).log("Mosey stopAdvertising skipped as not advertising");
            num = 13;
        } else {
            // The flag is cleared only after advertiser.stop returns, so if stop throws, the
            // provider still counts as advertising.
            advertiser.stop();
            isAdvertising = false;
            num = 0;
        }
        final TimedResult timedValue = new TimedResult(num, ElapsedTime.since(startNow));
        final Object obj = timedValue.value;
        metrics.record(metric, Duration2.getNanos(timedValue.duration), StreamReader.toErrorStatus(((Number) obj).intValue()));
        return ((Number) obj).intValue();
    }

    /**
     * Always records and returns 0, even when the StopDiscoveryCommand cannot be queued. It also
     * skips the feature-flag check, which lets updateDiscoveryOptions call it while the flag is
     * off.
     */
    @Override
    public int stopDiscovery() {
        final int metric = MetricIds.STOP_DISCOVERY;
        final long startNow = MonotonicClock.startNow();
        logger.atInfo().at(354).log("Mosey invoking StopDiscovery");
        NsdDiscoveryManager.logger.atInfo().at(637).log("API: stop() called.");
        NsdDiscoveryManager nsdDiscoveryManager = transferManager;
        if (!ChannelResults.isSuccess(nsdDiscoveryManager.actorChannel.trySend(StopDiscoveryCommand.INSTANCE))) {
            NsdDiscoveryManager.logger.atWarning().at(638).log("Failed to stop discovery. Actor channel is likely closed.");
        } else {
            // After a successful enqueue, the calling thread blocks until ManagerCoroutine kind 9
            // on the discovery manager completes.
            CoroutineUtilsKt.runBlocking(new ManagerCoroutine(nsdDiscoveryManager, (Continuation) null, 9, (byte[]) null));
        }
        final TimedResult timedValue = new TimedResult(0, ElapsedTime.since(startNow));
        final Object obj = timedValue.value;
        metrics.record(metric, Duration2.getNanos(timedValue.duration), StreamReader.toErrorStatus(((Number) obj).intValue()));
        return ((Number) obj).intValue();
    }

    @Override
    public int updateAdvertising(ErrorStatus errorStatus) {
        Integer num;
        errorStatus.getClass();
        final int metric = MetricIds.UPDATE_ADVERTISING;
        final long startNow = MonotonicClock.startNow();
        logger.atInfo().at(355).log("Mosey invoking UpdateAdvertising");
        if (!FeatureFlags.isEnabled()) {
            logger.atInfo().at(356).log("Mosey updateAdvertising skipped as aconfig feature is disabled");
            // With the flag off an update becomes a stop and returns stopAdvertising's code. That
            // call records its own STOP_ADVERTISING metric before this UPDATE_ADVERTISING one.
            num = stopAdvertising();
        } else {
            // 0 is returned whatever advertiser.update does, unless it throws.
            advertiser.update(errorStatus);
            num = 0;
        }
        final TimedResult timedValue = new TimedResult(num, ElapsedTime.since(startNow));
        final Object obj = timedValue.value;
        metrics.record(metric, Duration2.getNanos(timedValue.duration), StreamReader.toErrorStatus(((Number) obj).intValue()));
        return ((Number) obj).intValue();
    }

    @Override
    public int updateDiscoveryOptions(DiscoveryOptions discoveryOptions) {
        Integer num;
        discoveryOptions.getClass();
        final int metric = MetricIds.UPDATE_DISCOVERY;
        final long startNow = MonotonicClock.startNow();
        logger.atInfo().at(357).log("Mosey invoking UpdateDiscoveryOptions");
        if (!FeatureFlags.isEnabled()) {
            logger.atInfo().at(359).log("Mosey updateDiscoveryOptions skipped as aconfig feature is disabled");
            // With the flag off, an update stops discovery instead; stopDiscovery always yields 0,
            // so this path never reports 13.
            num = stopDiscovery();
        } else {
            logThread("ExternalProvider-updateDiscovery");
            if (FeatureFlags.isTimeoutEnabled()) {
                Integer result =
                        (Integer) TimeoutsKt.withTimeoutOrNull4(CoroutineUtilsKt.toDuration(FeatureFlags.timeoutValue(), DurationUnit.MILLISECONDS),
                                ioDispatcher, new ProviderCoroutine(this, discoveryOptions, null, 9));
                // A timed-out coroutine gives null, which is replaced by 13 just below, so the
                // later intValue never sees null.
                num = result;
                if (result == null) {
                    num = 13;
                    logger.atWarning().at(358).log("timeout on updateDiscoveryOptions");
                }
            } else {
                NsdDiscoveryManager nsdDiscoveryManager = transferManager;
                NsdDiscoveryManager.logger.atInfo().at(643).logWithArg("API: update() called with options: %s", discoveryOptions);
                UpdateDiscoveryCommand command = new UpdateDiscoveryCommand(discoveryOptions);
                // Preset to 0 so that a queued update with mode 1 needs no further assignment.
                num = 0;
                if (!ChannelResults.isSuccess(nsdDiscoveryManager.actorChannel.trySend(command))) {
                    NsdDiscoveryManager.logger.atWarning().at(644).log("Failed to update discovery options. Actor channel is likely closed.");
                    num = 13;
                } else if (discoveryOptions.mode != 1) {
                    CoroutineUtilsKt.runBlocking(new ManagerCoroutine(nsdDiscoveryManager, (Continuation) null, 10, (char[]) null));
                }

            }
        }
        final TimedResult timedValue = new TimedResult(num, ElapsedTime.since(startNow));
        final Object obj = timedValue.value;
        metrics.record(metric, Duration2.getNanos(timedValue.duration), StreamReader.toErrorStatus(((Number) obj).intValue()));
        return ((Number) obj).intValue();
    }

    @Override
    public void setDownloadDirectory(String str) {
        str.getClass();
        logger.atInfo().at(344).log("Mosey invoking SetDownloadDirectory");
        // Writes to the holder shared with ReceiveManager. The loop replaces whatever value is
        // stored, so the last caller wins.
        StateHolder stateHolder = downloadDirectory;
        Object value;
        // Retry until the stored value is swapped without a concurrent change
        do {
            value = stateHolder.getValue();
        } while (!stateHolder.compareAndSet(value, str));
    }

    public MoseyProvider(
            ContentWrapper scope,
            Context context,
            MoseyController moseyController,
            MetricsReporter metricsReporter,
            Dispatcher mainDispatcher,
            Dispatcher ioDispatcher) {
        // Scope and controller fail fast on null; the other arguments are stored without checks.
        scope.getClass();
        moseyController.getClass();
        this.scope = scope;
        this.context = context;
        this.clientConfig = moseyController;
        this.metrics = metricsReporter;
        this.mainDispatcher = mainDispatcher;
        this.ioDispatcher = ioDispatcher;
        new LinkedHashMap();
        // The holder must exist before ReceiveManager is built, because the same instance is
        // passed to it; it holds "Mosey" until setDownloadDirectory runs.
        downloadDirectory = StateHolders.of("Mosey");
        // Both managers get the context, scope, controller and IO dispatcher; only the discovery
        // manager also gets the main dispatcher.
        transferManager = new NsdDiscoveryManager(context, moseyController, scope, mainDispatcher, ioDispatcher);
        this.advertiser = new ReceiveManager(context, scope, downloadDirectory, moseyController, ioDispatcher);
        ExecutorService service = Executors.newSingleThreadExecutor();
        service.getClass();
        this.executor = service;
    }
}
