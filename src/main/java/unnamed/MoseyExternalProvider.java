/*
 * Implements SharingCallbacks by sending receive-side work (incoming accept and deny, advertising,
 * listening) to a ReceiveProvider and send-side work to the TransferSession that sendTargets maps
 * a target to, or to every session in sendProviders. Most int-returning calls share one shape:
 * take a time mark, return 13 when ConfigFlags is off, otherwise do the work, then pass the
 * request type, the elapsed milliseconds and a status mapped by MIME_UTILS to callRecorder.
 * cancel, shutdown and updateDiscoveryOptions run a coroutine under a configured timeout and treat
 * a null result as a timeout. isAdvertising is the state that stopAdvertising checks, and
 * currentPath is shared with the receive provider when it is built.
 */
package unnamed;

import kotlin.time.DurationUnit;
import android.os.Looper;

import com.google.android.gms.nearby.sharing.ShareTarget;


import java.io.PrintWriter;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import kotlin.coroutines.CoroutineContext;

/**
 * Mosey implementation of the external sharing provider. Calls are forwarded to the send providers and the
 * receive provider, and the status and duration of each call are recorded.
 */
public final class MoseyExternalProvider implements SharingCallbacks {

    /**
     * Gets one dispatchByType record per recorded call, carrying the request type, the elapsed
     * milliseconds and the mapped status.
     */
    private final ViewWrapper callRecorder;
    /** Context in which the timed coroutine calls run. */
    private final CoroutineContext scope;
    /**
     * Its contexts map is read only by dump.
     */
    private final HttpClientFactory controllerContextFactory;
    /**
     * Used only in the constructor, to build receiveProvider.
     */
    private final ViewWrapper receiveProviderFactory;

    static private final Logger LOGGER = Logger.dbgLogger("com/google/android/mosey/provider/ExternalProvider");

    /** Whether advertising has been started through this provider. */
    private boolean isAdvertising;

    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Lookup from a ShareTarget to the TransferSession that serves it. send and cancel route
     * through it, and dump prints a snapshot of it.
     */
    public final CacheHolder sendTargets;

    /**
     * Started as a whole by startDiscovery, stopped by stopDiscovery and printed by dump in
     * iteration order.
     */
    public final Set<TransferSession> sendProviders;

    /** Download directory, replaced by setDownloadDirectory. */
    private final StateUnion currentPath;

    /**
     * Receives the incoming-side accept and deny calls, advertising calls and listening commands,
     * and is read by dump for its flags.
     */
    public final ReceiveProvider receiveProvider;

    public MoseyExternalProvider(HttpClientFactory controllerContextFactory, ViewWrapper callRecorder,
                                 CoroutineContext scope, ViewWrapper receiveProviderFactory, Set<TransferSession> transferSessions
    ) {
        this.controllerContextFactory = controllerContextFactory;
        this.callRecorder = callRecorder;
        this.scope = scope;
        this.receiveProviderFactory = receiveProviderFactory;
        this.sendProviders = transferSessions;
        new LinkedHashMap<>();
        // The state starts with the default value the helper builds for "Mosey".
        // setDownloadDirectory replaces it later.
        this.currentPath =
                CsvUtils.makeMutableDefaultStateFlow("Mosey");

        // The receive provider is given this same state object, so it is built only after
        // currentPath is set.
        this.receiveProvider = receiveProviderFactory.createComponent(currentPath);
        sendTargets = new CacheHolder((char[]) null);
    }

    /**
     * Logs the message together with the name and id of the current thread, marking whether it is the main thread.
     */
    public static void logThreadContext(String message) {
        Thread currentThread = Thread.currentThread();
        String threadName = currentThread.getName();
        long threadId = currentThread.getId();

        // Looper.myLooper() returns null on a thread without a looper, so such threads are logged
        // as background threads.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ((LogApi) LOGGER.atFine().at(452)).log("[MAIN THREAD] - %s (Thread: %s, ID: %d)", message, threadName, threadId);
        } else {
            ((LogApi) LOGGER.atFine().at(451)).log("[BACKGROUND THREAD] - %s (Thread: %s, ID: %d)", message, threadName, threadId);
        }
    }

    @Override
    public int accept(ShareTarget shareTarget) {
        // Each recorded call tags its record with its own RequestCodes constant.
        int type = RequestCodes.ACCEPT;
        long mark = ElapsedTime.now();
        ((LogApi) LOGGER.atInfo().at(444)).log("Mosey invoking Accept");
        Integer status;
        if (!ConfigFlags.isEnabled()) {
            ((LogApi) LOGGER.atInfo().at(445)).log("Mosey accept skipped as aconfig feature is disabled");
            status = 13;
        }
        else if (shareTarget.f) {
            status = this.receiveProvider.accept(shareTarget);
        }
        else {
            // For other targets nothing is called: a target known to sendTargets gets 35511, and
            // an unknown one gets 13.
            if (this.sendTargets.find(shareTarget) != null) {
                status = 35511;
            }
            else {
                status = 13;
            }
        }

        // Pairs the status with the time elapsed since the mark; the value is read back as an int
        // for the return and the record.
        TimedResult result = new TimedResult(status, TimeMarks.elapsedSince(mark));
        long elapsed = result.elapsed;
        int resultCode = ((Number) result.value).intValue();
        // The duration is converted to milliseconds, and MIME_UTILS maps the int result to the
        // status kept in the record.
        this.callRecorder.dispatchByType(type, DurationHelper.toMillis(elapsed), MIME_UTILS.statusFor(resultCode));
        return resultCode;
    }

    @Override
    public int cancel(ShareTarget shareTarget) {
        int type = RequestCodes.CANCEL;
        long mark = ElapsedTime.now();
        ((LogApi) LOGGER.atInfo().at(446)).log("Mosey invoking Cancel on target: %s", shareTarget);

        int status;

        if (!ConfigFlags.isEnabled()) {
            ((LogApi) LOGGER.atInfo().at(448)).log("Mosey cancel skipped as aconfig feature is disabled");
            status = 13;
        } else {
            long zeroDuration = DurationHelper.ZERO;
            // Runs the cancel coroutine in scope under the name ext_prov.cancel, with a timeout of
            // ConfigFlags.getTimeout() milliseconds. A null result means the timeout expired.
            Integer cancelResult =
                    (Integer) ShareAttachmentPreparer.runWithTimeout(
                            StringUtils.toDuration(ConfigFlags.getTimeout(), DurationUnit.MILLISECONDS),
                            this.scope.plus(new CoroutineName("ext_prov.cancel")),
                            new SharingTaskContinuation(shareTarget, this, null, 8)
                    );

            Integer cancelStatus;
            if (cancelResult != null) {
                cancelStatus = cancelResult;
            } else {
                ((LogApi) LOGGER.atWarning().at(447)).log("timeout on cancel");
                cancelStatus = 13;
            }

            status = cancelStatus;
        }

        TimedResult result = new TimedResult(status, TimeMarks.elapsedSince(mark));
        long elapsed = result.elapsed;
        int resultCode = ((Number) result.value).intValue();
        this.callRecorder.dispatchByType(type, DurationHelper.toMillis(elapsed), MIME_UTILS.statusFor(resultCode));
        return resultCode;
    }

    @Override
    public int deny(ShareTarget shareTarget) {
        int type = RequestCodes.DENY;
        long mark = ElapsedTime.now();
        ((LogApi) LOGGER.atInfo().at(449)).log("Mosey invoking Deny");
        Integer status;
        if (!ConfigFlags.isEnabled()) {
            ((LogApi) LOGGER.atInfo().at(450)).log("Mosey deny skipped as aconfig feature is disabled");
            status = 13;
        }
        else {
            // Same routing as accept: incoming targets go to the receive provider, and other
            // targets get 35511 if known or 13 if not.
            if (shareTarget.f) {
                status = this.receiveProvider.deny(shareTarget);
            }
            else if (this.sendTargets.find(shareTarget) != null) {
                status = 35511;
            }
            else {
                status = 13;
            }
        }
        TimedResult result = new TimedResult(status, TimeMarks.elapsedSince(mark));
        long elapsed = result.elapsed;
        int resultCode = ((Number) result.value).intValue();
        this.callRecorder.dispatchByType(type, DurationHelper.toMillis(elapsed), MIME_UTILS.statusFor(resultCode));
        return resultCode;
    }

    @Override
    public int send(String contactId, ShareTarget shareTarget, TransferEventListener callback) {
        int type = RequestCodes.SEND;
        long mark = ElapsedTime.now();
        ((LogApi) LOGGER.atInfo().at(454)).log("Mosey invoking Send");
        Integer status;
        if (!ConfigFlags.isEnabled()) {
            ((LogApi) LOGGER.atInfo().at(455)).log("Mosey send skipped as aconfig feature is disabled");
            // When the flag is off, the caller's listener gets a status built with code 1007
            // before 13 is returned.
            callback.onStatus(shareTarget, new TransferMetadataBuilder(1007).build());
            status = 13;
        }
        else {
            TransferSession sendControllerProviderInstance = sendTargets.find(shareTarget);
            if (sendControllerProviderInstance != null) {
                // When a session is found, its own return value goes straight to the caller, so no
                // record is written for this call. The listener is wrapped in adapter kind 1.
                return sendControllerProviderInstance.addTarget(contactId, shareTarget, new ShareCallbackAdapter(this, callback, 1));
            }

            status = 13;
        }

        TimedResult result = new TimedResult(status, TimeMarks.elapsedSince(mark));
        long elapsed = result.elapsed;
        int resultCode = ((Number) result.value).intValue();
        this.callRecorder.dispatchByType(type, DurationHelper.toMillis(elapsed), MIME_UTILS.statusFor(resultCode));
        return resultCode;
    }

    /**
     * Records nothing and does not check ConfigFlags. It returns 0 when the shutdown coroutine
     * finishes within the configured timeout and 13 when it times out.
     */
    @Override
    public int shutdown() {
        ((LogApi) LOGGER.atInfo().at(457)).log("Mosey invoking Shutdown");
        long zeroDuration = DurationHelper.ZERO;
        long timeout = StringUtils.toDuration(ConfigFlags.getTimeout(), DurationUnit.MILLISECONDS);
        CoroutineName coroutineName = new CoroutineName("ext_prov.shutdown");
        Unit shutdownResult =
                (Unit) ShareAttachmentPreparer.runWithTimeout(
                        timeout, this.scope.plus(coroutineName), new MoseyCoroutine(this, null, 4)
                );
        if (shutdownResult == null) {
            ((LogApi) LOGGER.atWarning().at(458)).log("Timeout on shutdown");
            return 13;
        }
        return 0;
    }

    @Override
    public int startAdvertising(AdvertisingOptions parameters, TransferEventListener callback) {
        int type = RequestCodes.START_ADVERTISING;
        long mark = ElapsedTime.now();
        ((LogApi) LOGGER.atInfo().at(459)).log("Mosey invoking StartAdvertising");
        Integer status;
        if (!ConfigFlags.isEnabled()) {
            ((LogApi) LOGGER.atInfo().at(460)).log("Mosey startAdvertising skipped as aconfig feature is disabled");
            status = 13;
        } else {
            // The flag is set before the receive provider starts, so a later stopAdvertising is
            // not skipped. With the flag on, the status is always 0.
            this.isAdvertising = true;
            this.receiveProvider.startAdvertising(parameters, (new ShareCallbackAdapter(this, callback, 0)));
            status = 0;
        }

        TimedResult result = new TimedResult(status, TimeMarks.elapsedSince(mark));

        long elapsed = result.elapsed;
        int resultCode = ((Number) result.value).intValue();

        this.callRecorder.dispatchByType(type, DurationHelper.toMillis(elapsed), MIME_UTILS.statusFor(resultCode));
        return resultCode;
    }

    @Override
    public int startDiscovery(final DiscoveryEventListener callback, DiscoveryOptions discoveryOptions) {
        int type = RequestCodes.START_DISCOVERY;

        long mark = ElapsedTime.now();
        ((LogApi) LOGGER.atInfo().at(461)).log("Mosey invoking StartDiscovery");
        Integer status;
        if (!ConfigFlags.isEnabled()) {
            ((LogApi) LOGGER.atInfo().at(462)).log("Mosey startDiscovery skipped as aconfig feature is disabled");
            status = 13;
        }
        else {
            logThreadContext("ExternalProvider-startDiscovery");

            // Each session gets three DiscoveryCallbackAdapter instances, kinds 1, 0 and 2, plus a
            // ProgressCallbackAdapter, all wrapping the same listener. The status stays 0 whatever
            // the sessions do.
            sendProviders.forEach(
                    (provider) -> {
                    provider.beginSend(
                        discoveryOptions, new DiscoveryCallbackAdapter(this, provider, callback, 1),
                            new DiscoveryCallbackAdapter(this, provider, callback, 0),
                            new DiscoveryCallbackAdapter(this, provider, callback, 2),
                            new ProgressCallbackAdapter(this, callback, 1));
                }
            );
            status = 0;
        }

        TimedResult result = new TimedResult(status, TimeMarks.elapsedSince(mark));

        long elapsed = result.elapsed;
        int resultCode = ((Number) result.value).intValue();
        this.callRecorder.dispatchByType(type, DurationHelper.toMillis(elapsed), MIME_UTILS.statusFor(resultCode));
        return resultCode;
    }

    @Override
    public int stopAdvertising() {
        int type = RequestCodes.STOP_ADVERTISING;
        long mark = ElapsedTime.now();
        ((LogApi) LOGGER.atInfo().at(464)).log("Mosey invoking StopAdvertising");
        Integer status;
        // The check uses isAdvertising rather than ConfigFlags, so this call can still stop
        // advertising while the feature flag is off.
        if (!this.isAdvertising) {
            ((LogApi) LOGGER.atInfo().at(465)).log("Mosey stopAdvertising skipped as not advertising");
            status = 13;
        }
        else {
            // The flag is cleared only after the stop call returns, so a throwing stop leaves
            // isAdvertising true.
            this.receiveProvider.stop(false);
            this.isAdvertising = false;
            status = 0;
        }

        TimedResult result = new TimedResult(status, TimeMarks.elapsedSince(mark));
        long elapsed = result.elapsed;
        int resultCode = ((Number) result.value).intValue();
        this.callRecorder.dispatchByType(type, DurationHelper.toMillis(elapsed), MIME_UTILS.statusFor(resultCode));
        return resultCode;
    }

    /**
     * Only logs; nothing is forwarded.
     */
    @Override
    public void open(ShareTarget shareTarget) {
        ((LogApi) LOGGER.atInfo().at(453)).log("Mosey invoking Open");
    }

    @Override
    public void setDownloadDirectory(String directory) {
        ((LogApi) LOGGER.atInfo().at(456)).log("Mosey invoking SetDownloadDirectory");
        MutableState state;
        Object current;
        // The compare-and-set loop retries until the value it read is replaced by the new
        // directory, so concurrent callers do not lose an update and the last successful set wins.
        do {
            state = this.currentPath;
            current = state.get();
        } while (!state.compareAndSet(current, directory));
    }

    @Override
    public int stopDiscovery() {
        int type = RequestCodes.STOP_DISCOVERY;
        long mark = ElapsedTime.now();
        ((LogApi) LOGGER.atInfo().at(466)).log("Mosey invoking StopDiscovery");
        // There is no flag check: every session is stopped, and the call always returns 0.
        this.sendProviders.forEach((provider) -> {
            provider.stop();
        });
        Integer status = 0;
        TimedResult result = new TimedResult(status, TimeMarks.elapsedSince(mark));
        long elapsed = result.elapsed;
        int resultCode = ((Number) result.value).intValue();
        this.callRecorder.dispatchByType(type, DurationHelper.toMillis(elapsed), MIME_UTILS.statusFor(resultCode));
        return resultCode;
    }

    @Override
    public int updateAdvertisingOptions(AdvertisingOptions options) {
        int type = RequestCodes.UPDATE_ADVERTISING;
        long mark = ElapsedTime.now();
        ((LogApi) LOGGER.atInfo().at(468)).log("Mosey invoking UpdateAdvertising");

        Integer status;
        if (!ConfigFlags.isEnabled()) {
            ((LogApi) LOGGER.atInfo().at(469)).log("Mosey updateAdvertising skipped as aconfig feature is disabled");
            // With the flag off, this calls stopAdvertising, which writes its own STOP_ADVERTISING record
            // before this UPDATE_ADVERTISING one.
            status = this.stopAdvertising();
        } else {
            // Forwards the new options to the receive provider and reports 0 without checking any
            // result.
            this.receiveProvider.update(options);
            status = 0;
        }

        TimedResult result = new TimedResult(status, TimeMarks.elapsedSince(mark));
        long elapsed = result.elapsed;
        int resultCode = ((Number) result.value).intValue();
        this.callRecorder.dispatchByType(type, DurationHelper.toMillis(elapsed), MIME_UTILS.statusFor(resultCode));
        return resultCode;
    }

    @Override
    public int updateDiscoveryOptions(DiscoveryOptions discoveryOptions) {
        int type = RequestCodes.UPDATE_DISCOVERY;
        long mark = ElapsedTime.now();

        ((LogApi) LOGGER.atInfo().at(470)).log("Mosey invoking UpdateDiscoveryOptions");
        Integer status;

        if (!ConfigFlags.isEnabled()) {
            ((LogApi) LOGGER.atInfo().at(472)).log("Mosey updateDiscoveryOptions skipped as aconfig feature is disabled");
            // With the flag off, this calls stopDiscovery, stopping all send providers and writing a
            // STOP_DISCOVERY record before this UPDATE_DISCOVERY one.
            status = this.stopDiscovery();
        } else {
            logThreadContext("ExternalProvider-updateDiscovery");
            long zeroDuration = DurationHelper.ZERO;
            long timeout = StringUtils.toDuration(ConfigFlags.getTimeout(), DurationUnit.MILLISECONDS);
            CoroutineName coroutineName = new CoroutineName("ext_prov.update_discovery");
            // Runs the update coroutine in scope under the name ext_prov.update_discovery with the
            // configured timeout. A null result is logged as a timeout and becomes 13.
            Integer updateResult = (Integer) ShareAttachmentPreparer.runWithTimeout(timeout, this.scope.plus(coroutineName), new DiscoveryUpdateContinuation(this, discoveryOptions, null, 0));
            if (updateResult != null) {
                status = updateResult;
            } else {
                ((LogApi) LOGGER.atWarning().at(471)).log("timeout on updateDiscoveryOptions");
                status = 13;
            }
        }

        TimedResult result = new TimedResult(status, TimeMarks.elapsedSince(mark));
        long elapsed = result.elapsed;
        int resultCode = ((Number) result.value).intValue();
        this.callRecorder.dispatchByType(type, DurationHelper.toMillis(elapsed), MIME_UTILS.statusFor(resultCode));
        return resultCode;
    }

    @Override
    public void startListening(String filePath, TransferEventListener resultCallback) {
        int type = RequestCodes.ACCEPT;
        ElapsedTime.now();

        ((LogApi) LOGGER.atInfo().at(463)).log("Mosey invoking StartListening");
        // The listener is wrapped in adapter kind 2 and then queued as part of a command on the
        // receive provider's channel.
        ShareCallbackAdapter callback = new ShareCallbackAdapter(this, resultCallback, 2);
        ((LogApi) ReceiveProvider.LOGGER.atInfo().at(769)).log("startListening() called.");
        StartListeningCommand command = new StartListeningCommand(filePath, callback);
        // trySend does not suspend. If it fails, the failure is only logged with its cause, and
        // the method returns normally.
        Object sendResult = this.receiveProvider.commandChannel.trySend(command);
        if (!ChannelResults.isSuccess(sendResult)) {
            Throwable cause = ChannelResults.exceptionOf(sendResult);
            ((LogApi) ((LogApi) ReceiveProvider.LOGGER.atSevere()).withCause(cause).at(770)).log("failed to put startlistening cmd to queue.");
        }
    }

    @Override
    public void stopListening() {
        int type = RequestCodes.ACCEPT;
        ElapsedTime.now();
        ((LogApi) LOGGER.atInfo().at(467)).log("Mosey invoking StopListening");
        ((LogApi) ReceiveProvider.LOGGER.atInfo().at(778)).log("stopListening() called.");
        // Queues the shared stop command the same way; a failed send is only logged.
        Object sendResult = this.receiveProvider.commandChannel.trySend(StopListeningCommand.INSTANCE);
        if (!ChannelResults.isSuccess(sendResult)) {
            Throwable cause = ChannelResults.exceptionOf(sendResult);
            ((LogApi) ((LogApi) ReceiveProvider.LOGGER.atSevere()).withCause(cause).at(779)).log("failed to put stoplistening cmd to queue.");
        }
    }

    @Override
    public void validatePin(ShareTarget target, int[] progress) {
        this.sendTargets.find(target);
    }

    /**
     * Writes a diagnostic report: the controller contexts, the send-target map, each send
     * session's own dump in iteration order, and three receive-provider flags.
     */
    public void dump(PrintWriter writer) {
        Map contextMap = controllerContextFactory.contexts;
        writer.println("Active MoseyController Contexts (" + contextMap.size() + "):");

        for (Object value : contextMap.values()) {
            ControllerContext context = (ControllerContext) value;
            writer.println("  Context[sessionId=" + context.getSessionId() + ", clientName=" + context.getClientName() + "]:");
            writer.println("    isDiscoveryActive=" + context.isDiscovering());
            writer.println("    isReceiveActive=" + context.isReceiving());
            Set activeTransfers = context.getPeers();
            writer.println("    activeTransfers=" + activeTransfers);
        }

        writer.write("Send provider targets:\n");
        CacheHolder targetCache = this.sendTargets;
        FrozenSet snapshot;
        // The entries are copied while holding the cache lock, so the printing that follows works
        // on a fixed snapshot outside the lock.
        synchronized (targetCache.lock) {
            snapshot = FrozenSet.copyOf(((Map) targetCache.targets).entrySet());
        }
        writer.write(String.valueOf(snapshot).concat("\n"));

        Iterator<TransferSession> providerIterator = this.sendProviders.iterator();

        while (providerIterator.hasNext()) {
            TransferSession provider = (TransferSession) providerIterator.next();
            provider.dump(writer);
        }

        writer.write("Receive provider BLE scanning: " + this.receiveProvider.advertisingFlag.get() + "\n");
        writer.write("Receive provider mDNS advertising: " + this.receiveProvider.registeredFlag.get() + "\n");
        // Shows true whenever the receive provider's transfer map holds at least one entry.
        writer.write("Receive provider transferring: " + !((Map) this.receiveProvider.transferMap.get()).isEmpty() + "\n");
    }

    /**
     * Shared mapper that turns each call's int result into the status passed to callRecorder.
     */
    public static final MimeUtils MIME_UTILS =
            new MimeUtils();
}
