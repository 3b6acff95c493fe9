/*
 * Coordinates the receiving side of a share. Start, stop and update requests go onto an unbounded
 * channel, and a single collector runs them one by one, switching wakeup scanning and NSD
 * advertising of an "_airdrop._tcp" service on or off. Each wakeup from WakeupScanner retries
 * startNsdAdvertising, which registers once the HTTP server or port is ready. Incoming transfers
 * sit either in the plain pendingTransfers map or in the transfersFlow state map, as
 * ConfigProvider.useStateFlowTransfers() selects, and accept, deny, cancel and status updates look
 * them up there by id. Every status change is built with TransferProgressTracker and offered on
 * the transfer's updateEvents channel; a final status removes the entry and reports it to
 * statusCallback.
 */
package unnamed

import android.content.Context
import android.net.nsd.NsdServiceInfo
import android.os.ParcelUuid
import com.google.android.gms.nearby.sharing.TransferMetadata
import java.util.concurrent.ConcurrentHashMap
import java.io.File
import java.util.Objects
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import kotlinx.atomicfu.atomic
import kotlinx.atomicfu.getAndUpdate
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

internal class ReceiveManager(
    val context: Context,
    val coroutineScope: CoroutineScope,
    val eventFlow: StreamReader,
    val statusCallback: MoseyController,
    private val ioDispatcher: CoroutineContext
) {
    /**
     * Set by startAsync and cleared by stopAsync only after the transfer wait ends, so transfers
     * still finishing keep it.
     */
    var callback: SuspendPredicate2? = null
    /**
     * Runs the first startNsdAdvertising call after scanning starts. It is cancelled on stop, on
     * an invalid start or update, and before a new one replaces it.
     */
    private var nsdJob: Job? = null
    /**
     * Collects WakeupScanner.wakeups, and each emission triggers another advertising attempt.
     * stopAsync cancels it, and startScanningForWakeup cancels it before replacing it.
     */
    private var wakeupJob: Job? = null

    /**
     * Lazy, so the Context directory is read only on first use.
     */
    val cacheDirectory: File by lazy { context.cacheDir }
    val filesDirectory: File by lazy { context.filesDir }

    /**
     * Transfers keyed by their Long id, used only when useStateFlowTransfers() is false. It is a
     * plain mutable map mutated in place, unlike transfersFlow.
     */
    val pendingTransfers = mutableMapOf<Long, ShareTargetInfo>()
    /**
     * True when pendingTransfers is empty. updateIdleState refreshes it and shutdown forces it to
     * true, so a stopAsync waiting on it can return. The state-flow mode never reads it.
     */
    private val idleFlag = MutableStateFlow(true)
    /**
     * Holds immutable map snapshots that are replaced through update, used when
     * useStateFlowTransfers() is true. Each change publishes a whole new map, and stopAsync waits
     * for an empty one.
     */
    val transfersFlow = MutableStateFlow<Map<Long, ShareTargetInfo>>(emptyMap())
    /**
     * requireNonNull throws at construction if the application context is null.
     */
    val nearbyHelper = BleScanController(Objects.requireNonNull(context.applicationContext))
    val serviceUuid: ParcelUuid = ParcelUuid.fromString("0000fcf1-0000-1000-8000-00805f9b34fb")
    /**
     * The last options passed to start or update; stopAsync resets it to null.
     */
    val optionsFlow = MutableStateFlow<ErrorStatus?>(null)

    /**
     * Pairs an idle state built with 10000 ms and the transfers map. conflate lets a slow
     * collector skip intermediate maps and receive only the latest one.
     */
    val receiveStates: Flow<*> = ReceiveStateFlows.of(
        ReceiveStateFlow(
            ReceiveIdleState(null, 10000.milliseconds, false),
            flow { emitAll(transfersFlow) }.conflate()
        )
    )

    /**
     * Holds options.text while wakeup scanning is on, and null otherwise.
     */
    val scanPattern = MutableStateFlow<String?>(null)
    /**
     * Atomic flag that is true while wakeup scanning is on. updateAsync flips it with
     * getAndUpdate, so only the caller that sees the old false starts scanning.
     */
    internal val scanController = atomic(false)
    /**
     * Shares coroutineScope, and its wakeups flow drives the advertising retries.
     */
    val wakeupScanner = WakeupScanner(context, coroutineScope)

    /**
     * Because capacity is unlimited, trySend in start, stop and update fails only after shutdown
     * or shutdownAsync has closed the channel, and the failure is then only logged.
     */
    private val commandChannel = Channel<Any>(Channel.UNLIMITED)

    // Start, stop and update requests are handled one at a time in the order they were queued.
    private val commandJob: Job = commandChannel.receiveAsFlow()
        .onEach { command ->
            when (command) {
                is TransferStatusNameLookup -> startAsync(command.options, command.callback)
                is StopCommand -> stopAsync()
                is UpdateCommand -> updateAsync(command.options)
            }
        }
        .launchIn(
            coroutineScope +
                (if (!ConfigProvider.useStateFlowTransfers()) EmptyCoroutineContext else ioDispatcher) +
                CoroutineName("RecvCmdQueue")
        )

    /**
     * Per-transfer state keyed by ReceiveTransferId. finishTransfer removes an entry and expects
     * it to be IN_PROGRESS, and both shutdown paths clear the whole map.
     */
    val activeTransfers: ConcurrentHashMap<ReceiveTransferId, TransferState> by lazy {
        ConcurrentHashMap<ReceiveTransferId, TransferState>()
    }

    private val nsdRegistrar = NsdManagerCompat(context)
    /**
     * One listener serves both registerService and unregisterService, so unregistering uses the
     * same object that registered.
     */
    private val registrationListener = NsdRegistrationListener()

    /**
     * Mirrors the last registration result. startNsdAdvertising returns early while it is true,
     * and stopNsdAdvertising unregisters only while it is true.
     */
    val isAdvertising = MutableStateFlow(false)
    /**
     * Generated on the first advertising attempt and reused for later registrations until a
     * shutdown resets it to null.
     */
    val serviceName = MutableStateFlow<String?>(null)
    /**
     * Port advertised when the shared HTTP server is off; advertising does not start while it is
     * null.
     */
    val servicePort = MutableStateFlow<Int?>(null)

    /**
     * Shared server used when useSharedHttpServer() is on. stopAsync and both shutdowns swap it to
     * null with getAndUpdate, so only one caller receives the old server and stops it.
     */
    val httpServer: MutableStateFlow<ReceiveHttpServer?> by lazy {
        MutableStateFlow<ReceiveHttpServer?>(null)
    }

    /**
     * Cleared only by shutdownAsync.
     */
    val sessionRegistry = SessionRegistry()

    init {
        // Keeps receiveStates collected for as long as coroutineScope lives. The bare collect
        // discards every value and exists only so the upstream flow runs.
        coroutineScope.launch {
            receiveStates.collect()
        }
    }

    /**
     * Returns 0 once the accept is handed to the transfer's channel in a new coroutine, not when
     * it completes. Returns 35511 when the id is unknown or the transfer has no transferData.
     */
    @Synchronized
    fun accept(endpoint: Endpoint): Int {
        logger.e().F(424).p("accept is called for %d.", endpoint.transferId)
        val shareTargetInfo = if (ConfigProvider.useStateFlowTransfers()) {
            transfersFlow.value[endpoint.transferId]
        } else {
            pendingTransfers[endpoint.transferId]
        }
        // Casts data to ShareContent, so an entry holding any other data type throws
        // ClassCastException.
        val transferData = if (shareTargetInfo != null) (shareTargetInfo.data as ShareContent).transferData else null
        return if (transferData == null) {
            // no receive in progress for this transfer
            35511
        } else {
            // Launched rather than run inline, so this method returns without waiting on the
            // channel.
            coroutineScope.launch {
                transferData.channel.accept(endpoint)
            }
            0
        }
    }

    /**
     * Looks only in pendingTransfers, whatever useStateFlowTransfers() says; cancelAsync is the
     * counterpart that reads transfersFlow.
     */
    @Synchronized
    fun cancel(endpoint: Endpoint): Int {
        logger.e().F(425).q("cancel is called for %s.", endpoint)
        val shareTargetInfo = pendingTransfers[endpoint.transferId]
        val transferData = if (shareTargetInfo != null) (shareTargetInfo.data as ShareContent).transferData else null
        return if (transferData == null) {
            35511
        } else {
            // runBlocking makes status 1021 land before this method returns and before the upload
            // job is cancelled or the 1009 update is launched. For example, a transfer without an
            // upload job gets 1021 now and 1009 later from the launched coroutine.
            runBlocking {
                updateTransferStatus(endpoint.transferId, 1021)
            }

            // If an upload job exists it is cancelled, and no 1009 status is sent from here.
            if (transferData.uploadJob != null) {
                logger.e().F(427).q("Cancelling receiveUploadJob for %s.", endpoint)
                val receiveUploadJob = transferData.uploadJob
                receiveUploadJob?.cancel()
            } else {
                logger.e().F(426).q("Updating status to CANCELLED for %s.", endpoint)
                coroutineScope.launch {
                    // 1009 is the CANCELLED status
                    updateTransferStatus(endpoint.transferId, 1009)
                }
            }
            0
        }
    }

    /**
     * Unlike accept, this calls the channel's deny directly, so the deny has run before 0 is
     * returned.
     */
    @Synchronized
    fun deny(endpoint: Endpoint): Int {
        logger.e().F(431).q("deny is called for %s.", endpoint)
        val shareTargetInfo = if (ConfigProvider.useStateFlowTransfers()) {
            transfersFlow.value[endpoint.transferId]
        } else {
            pendingTransfers[endpoint.transferId]
        }
        val transferData = if (shareTargetInfo != null) (shareTargetInfo.data as ShareContent).transferData else null
        return if (transferData == null) {
            35511
        } else {
            transferData.channel.deny(endpoint)
            0
        }
    }

    /**
     * Suspending form of cancel that reads only transfersFlow. Both status updates run in sequence
     * within this call, so 1009 always follows 1021 without a separate coroutine.
     */
    suspend fun cancelAsync(endpoint: Endpoint): Int {
        logger.e().F(428).q("API: cancelAsync() called for %s.", endpoint)
        val transferInfo = transfersFlow.value[endpoint.transferId]
        val transferData = if (transferInfo != null) (transferInfo.data as ShareContent).transferData else null
        if (transferData == null) {
            return 35511
        }

        updateTransferStatus(endpoint.transferId, 1021)

        if (transferData.uploadJob != null) {
            logger.e().F(430).q("Cancelling receiveUploadJob for %s.", endpoint)
            transferData.uploadJob?.cancel()
        } else {
            logger.e().F(429).q("Updating status to CANCELLED for %s.", endpoint)
            updateTransferStatus(endpoint.transferId, 1009)
        }
        return 0
    }

    /**
     * Example: mode 1 with flag true and text "abc" passes the check and starts scanning with
     * pattern "abc". Mode 3 or 4, flag false, or empty text instead clears the pattern, cancels
     * nsdJob and withdraws advertising.
     */
    suspend fun startAsync(options: ErrorStatus, callback: SuspendPredicate2) {
        logger.e().F(432).E(options, scanController.value)

        val safeOptions = options
        this.callback = callback
        optionsFlow.value = safeOptions

        when {
            isValidMode(safeOptions.mode) && safeOptions.flag && safeOptions.text.isNotEmpty() -> {
                logger.e().F(434).n("invoking startScanningForWakeup()")
                scanPattern.update { safeOptions.text }
                startScanningForWakeup()
                scanController.value = true
            }
            else -> {
                logger.e().F(433).n("stopNsdAdvertising() called.")
                scanPattern.update { null }
                nsdJob?.cancel()
                stopNsdAdvertising()
                scanController.value = false
            }
        }
    }

    /**
     * Scanning and advertising are torn down first, and then the call suspends until no transfer
     * remains. While it waits, the command collector is blocked, so queued start or update
     * commands run only after the wait ends.
     */
    suspend fun stopAsync() {
        logger.e().F(435).n("execStop() called.")
        optionsFlow.value = null
        scanPattern.update { null }
        nsdJob?.cancel()
        wakeupJob?.cancel()
        stopNsdAdvertising()
        scanController.value = false

        // wait until every running transfer has finished
        if (ConfigProvider.useStateFlowTransfers()) {
            // Suspends until a snapshot is empty, or returns at once if it already is.
            transfersFlow.first { it.isEmpty() }
        } else {
            // idleFlag changes only through updateIdleState and shutdown, so this wait ends when a
            // status update or finish empties pendingTransfers.
            idleFlag.first { it }
        }
        callback = null
        if (ConfigProvider.useSharedHttpServer()) {
            httpServer.getAndUpdate { null }?.stop()
        }
    }

    /**
     * Unlike startAsync, this leaves the callback untouched. When scanning is already on, it only
     * replaces the pattern and does not restart the jobs.
     */
    suspend fun updateAsync(options: ErrorStatus) {
        logger.e().F(436).q("execUpdate() called with options: %s", options)
        optionsFlow.value = options
        val mode = options.mode
        when {
            isValidMode(mode) && options.flag && options.text.isNotEmpty() -> {
                scanPattern.update { options.text }

                if (ConfigProvider.useStateFlowTransfers()) {
                    // getAndUpdate returns the old value, so two concurrent updates cannot both
                    // see false and start scanning twice.
                    val wasScanning = scanController.getAndUpdate { true }
                    if (!wasScanning) {
                        startScanningForWakeup()
                    }
                } else {
                    if (!scanController.value) {
                        startScanningForWakeup()
                    }
                    scanController.value = true
                }
            }
            else -> {
                scanPattern.update { null }
                // mode 4 is the suspended mode
                nsdJob?.cancel(if (mode == 4) CancellationException("options.mode is Mode.SUSPENDED") else null)
                // Passes true to onAdvertisingStopped only for mode 4, the same case that gives
                // nsdJob a cancellation cause.
                stopNsdAdvertising(mode == 4)
                scanController.value = false
            }
        }
    }

    /**
     * Completes a transfer looked up by ReceiveTransferId. The entry is rebuilt with a ShareData
     * carrying the given metadata and removed from the active map, and then a final event with
     * status 1006 and progress 100 is sent on its updateEvents channel.
     */
    suspend fun finishTransfer(transferId: ReceiveTransferId, metadata: Map<*, *>) {
        // remove returns the previous state, so an absent id (null) or any other state is logged,
        // but the finish still goes ahead.
        if (activeTransfers.remove(transferId) != TransferState.IN_PROGRESS) {
            logger.f().F(468).q(
                "TransferId %s was not transferring",
                transferId
            )
        }

        // Searches linearly because the maps are keyed by Long while the lookup is by
        // ReceiveTransferId. With no match, the method returns before touching any state or
        // idleFlag.
        val mapEntry = if (ConfigProvider.useStateFlowTransfers()) {
            transfersFlow.value.entries.firstOrNull {
                (it.value.data as ShareContent).transferData?.transferId == transferId
            }
        } else {
            pendingTransfers.entries.firstOrNull {
                (it.value.data as ShareContent).transferData?.transferId == transferId
            }
        } ?: return

        val transferKey = mapEntry.key
        val transferInfo = mapEntry.value
        val shareData = transferInfo.data as ShareContent
        val shareTargetInfo = ShareTargetInfo(
            transferKey,
            transferInfo.inetAddress,
            transferInfo.metadata,
            ShareData(context, shareData.content, metadata),
            transferInfo.isInitialStatus,
            transferInfo.transferMetadata
        )

        // Removed directly rather than through updateTransferStatus, so neither onTransferFinished
        // nor an upload-job cancel happens on this path.
        if (ConfigProvider.useStateFlowTransfers()) {
            transfersFlow.update { it - transferKey }
        } else {
            pendingTransfers.remove(transferKey)
        }

        val successMetadata = TransferProgressTracker(1006)
        successMetadata.setProgress(100f)
        val transferMetadata = successMetadata.buildMetadata()

        try {
            val transferData = shareData.transferData
            if (transferData != null) {
                val event = TransferUpdateEvent2(
                    shareTargetInfo.toShareTarget(),
                    transferMetadata
                )
                // send suspends instead of dropping the event. A closed channel throws
                // ClosedSendChannelException, which is logged and swallowed so the idle update
                // below still runs.
                transferData.updateEvents.send(event)
            }
        } catch (e: ClosedSendChannelException) {
            logger.g().g(e).F(467).n("Failed to send transfer update event.")
        }

        // Lets a stopAsync waiting on idleFlag return if this was the last pending transfer.
        updateIdleState()
    }

    /**
     * Enqueues a stop and empties transfersFlow so that stop's wait for an empty map can return.
     * It then closes the queue and joins the collector; commands already queued are still
     * delivered before the join returns.
     */
    suspend fun shutdownAsync() {
        logger.e().F(472).n("API: shutdownAsync() called.")
        stop()
        transfersFlow.value = emptyMap()
        activeTransfers.clear()
        commandChannel.close()
        commandJob.join()
        if (ConfigProvider.useSharedHttpServer()) {
            httpServer.getAndUpdate { null }?.stop()
        }
        serviceName.value = null
        sessionRegistry.clear()
        logger.e().F(473).n("API: shutdownAsync() completed.")
    }

    /**
     * Called by nsdJob and on every wakeup. isAdvertising turns repeated calls into no-ops once a
     * registration has succeeded.
     */
    @OptIn(ExperimentalUuidApi::class)
    suspend fun startNsdAdvertising() {
        logger.e().F(476).n("startNsdAdvertising() called.")
        if (isAdvertising.value) {
            logger.e().F(479).n("already advertising, skipped.")
            return
        }

        // The readiness check runs on AppDispatchers.background(). If the needed server or port is
        // missing, the call returns, and a later wakeup tries again.
        val serverReady = withContext(AppDispatchers.background()) {
            if (ConfigProvider.useSharedHttpServer()) httpServer.value != null else servicePort.value != null
        }
        if (!serverReady) {
            logger.e().F(478).n("Failed to prepare HTTP server, exiting startNsdAdvertising().")
            return
        }

        val name = serviceName.value ?: kotlin.run {
            // Uuid.toHexString gives 32 hex digits without dashes, which become the advertised
            // service name.
            val randomName = Uuid.random().toHexString()
            logger.e().F(469).q("Rotating service name to: %s", randomName)
            serviceName.value = randomName
            randomName
        }

        val serviceInfo = NsdServiceInfo().apply {
            serviceName = name
            serviceType = "_airdrop._tcp"
            // The server or port is read again here. If it became null after the readiness check,
            // IllegalArgumentException propagates to the calling coroutine.
            port = if (ConfigProvider.useSharedHttpServer()) {
                httpServer.value?.port ?: throw IllegalArgumentException("Service port is null.")
            } else {
                servicePort.value ?: throw IllegalArgumentException("Service port is null.")
            }
            // Adds a "flags" TXT attribute built from the configured advertising flags.
            setAttribute("flags", ConfigProvider.instance.advertisingFlags().toAttributeValue())
        }

        val result = nsdRegistrar.registerService(serviceInfo, registrationListener)
        logger.e().F(477).q("Registered service result: %b", result)
        // isAdvertising follows the registration result, so a failed registration is retried.
        isAdvertising.value = result
    }

    /**
     * status is forwarded to onAdvertisingStopped, which is called on every invocation, even when
     * nothing was registered.
     */
    suspend fun stopNsdAdvertising(status: Boolean = false) {
        logger.e().F(482).n("stopNsdAdvertising() called.")
        if (isAdvertising.value) {
            val unregistered = nsdRegistrar.unregisterService(registrationListener)
            logger.e().F(483).q("Unregistered service result: %b", unregistered)
            isAdvertising.value = false
        }
        statusCallback.onAdvertisingStopped(status)
    }

    /**
     * Map-based path used when useStateFlowTransfers() is false; otherwise it delegates to
     * applyTransferStatusAtomic. The metadata lambda can adjust the tracker before it is built.
     */
    suspend fun updateTransferStatus(
        shareTargetInfo: Long,
        status: Int,
        metadata: (TransferProgressTracker) -> Unit = {}
    ) {
        if (ConfigProvider.useStateFlowTransfers()) {
            applyTransferStatusAtomic(shareTargetInfo, status, metadata)
            return
        }
        // Unknown ids are dropped silently, including transfers already removed by an earlier
        // final status.
        val transferInfo = pendingTransfers[shareTargetInfo] ?: return

        val progressMetadata = TransferProgressTracker(status)
        // The stored initial flag is copied into paused and then cleared, so only the first update
        // for a transfer carries it.
        progressMetadata.paused = transferInfo.isInitialStatus
        transferInfo.isInitialStatus = false

        metadata(progressMetadata)

        // Example: after cancel stores 1021, a later build with e false is dropped here, and
        // nothing is stored or sent. A build with e true still goes through.
        val transferMetadata = progressMetadata.buildMetadata()
        // a non-final update must not overwrite a pending final status
        if (!transferMetadata.e &&
            (transferInfo.transferMetadata.a_2 == 1027 || transferInfo.transferMetadata.a_2 == 1021)
        ) {
            logger.b().F(488).q(
                "Ignoring IN_PROGRESS status, current status is %s, waiting for final status.",
                TransferMetadata.b(transferInfo.transferMetadata.a_2)
            )
            return
        }

        transferInfo.transferMetadata = transferMetadata

        // When e is set, the entry leaves pendingTransfers and onTransferFinished receives the
        // transfer id value, or an empty string without transferData. The upload job is cancelled
        // here unless cancelUploadAfterReport() moves that step to after the event is offered.
        if (transferInfo.transferMetadata.e) {
            pendingTransfers.remove(shareTargetInfo)
            if (!ConfigProvider.cancelUploadAfterReport()) {
                (transferInfo.data as ShareContent).transferData?.uploadJob?.cancel()
            }
            val finishedData = (transferInfo.data as ShareContent).transferData
            val transferType = if (finishedData != null) finishedData.transferId.value else ""
            statusCallback.onTransferFinished(transferType)
        }

        logger.b().F(486).q("Reporting status: %s", TransferMetadata.b(status))
        val transferData = (transferInfo.data as ShareContent).transferData
        val result = if (transferData != null) {
            // trySend never suspends. A full or closed channel yields a failed result, which is
            // only logged.
            transferData.updateEvents.trySend(
                TransferUpdateEvent2(transferInfo.toShareTarget(), transferInfo.transferMetadata)
            )
        } else {
            null
        }
        if (result != null && result.isFailure) {
            logger.g().g(result.exceptionOrNull()).F(487).n("Failed to send transfer update event")
        }
        // Refreshed after every reported status so that idleFlag follows pendingTransfers.
        updateIdleState()

        if (ConfigProvider.cancelUploadAfterReport() && transferInfo.transferMetadata.e && transferData != null) {
            transferData.uploadJob?.cancel()
        }
    }

    /**
     * State-flow variant of updateTransferStatus. The lookup, the status check and the replacement
     * all happen inside a single update, so concurrent writers never overwrite each other's maps.
     * Reporting runs afterwards, and only for the value that was stored.
     */
    suspend fun applyTransferStatusAtomic(
        shareTargetInfo: Long,
        status: Int,
        counter: (TransferProgressTracker) -> Unit
    ) {
        // update can run its lambda more than once when another writer changes the map first. For
        // that reason updatedTarget is reset at the start of each attempt, and only the last
        // attempt's target is kept.
        var updatedTarget: ShareTargetInfo? = null

        transfersFlow.update { currentMap ->
            updatedTarget = null
            val originalTarget = currentMap[shareTargetInfo]
            if (originalTarget == null) {
                currentMap
            } else {
                val progressMetadata = TransferProgressTracker(status)
                // The stored copy clears isInitialStatus, like the pending-map path, so only the
                // first update reports it.
                progressMetadata.paused = originalTarget.isInitialStatus
                // The lambda may run again on a retried attempt, so counter can be applied more
                // than once, each time to a fresh tracker.
                counter(progressMetadata)

                val transferMetadata = progressMetadata.buildMetadata()
                if (!transferMetadata.e &&
                    (originalTarget.transferMetadata.a_2 == 1027 || originalTarget.transferMetadata.a_2 == 1021)
                ) {
                    logger.b().F(491).q(
                        "Ignoring IN_PROGRESS status, current status is %s, waiting for final status.",
                        TransferMetadata.b(originalTarget.transferMetadata.a_2)
                    )
                    currentMap
                } else {
                    // A copy with isInitialStatus false replaces the entry, while a final status
                    // removes the key instead, so the map holds only unfinished transfers.
                    val target = originalTarget.copy(isInitialStatus = false, transferMetadata = transferMetadata)
                    updatedTarget = target
                    if (transferMetadata.e) {
                        currentMap - shareTargetInfo
                    } else {
                        currentMap + (shareTargetInfo to target)
                    }
                }
            }
        }

        // Null when the id was absent or the update was ignored; in that case nothing is reported.
        val finalTarget = updatedTarget ?: return

        if (finalTarget.transferMetadata.e) {
            if (!ConfigProvider.cancelUploadAfterReport()) {
                (finalTarget.data as ShareContent).transferData?.uploadJob?.cancel()
            }
            val finishedData = (finalTarget.data as ShareContent).transferData
            val transferType = if (finishedData != null) finishedData.transferId.value else ""
            statusCallback.onTransferFinished(transferType)
        }

        // No updateIdleState call is needed here, because stopAsync waits on transfersFlow itself
        // in this mode.
        logger.b().F(489).q("Reporting status: %s", TransferMetadata.b(status))
        val transferData = (finalTarget.data as ShareContent).transferData
        val result = if (transferData != null) {
            transferData.updateEvents.trySend(
                TransferUpdateEvent2(finalTarget.toShareTarget(), finalTarget.transferMetadata)
            )
        } else {
            null
        }
        if (result != null && result.isFailure) {
            logger.g().g(result.exceptionOrNull()).F(490).n("Failed to send transfer update event")
        }

        if (ConfigProvider.cancelUploadAfterReport() && finalTarget.transferMetadata.e && transferData != null) {
            transferData.uploadJob?.cancel()
        }
    }

    /**
     * Builds the receive flow for one incoming stream, passing in the target info, the stream, the
     * File and this manager.
     */
    fun createReceiveFlow(stream: TransformingInputStream, input: ShareTargetInfo, context: File): Flow<*> {
        return WifiStateFlowWrapper(
            WifiStateFlow(input, stream, context, this, null)
        )
    }

    /**
     * Blocking counterpart of shutdownAsync. It enqueues a stop, clears pendingTransfers and sets
     * idleFlag to true so that a stop waiting on it can finish. It then closes the queue and
     * blocks for up to shutdownTimeoutMillis() on the collector.
     */
    @Synchronized
    fun shutdown() {
        stop()
        logger.e().F(470).n("shutdown is called.")
        pendingTransfers.clear()
        idleFlag.update { true }
        commandChannel.close()
        val timeout = ConfigProvider.shutdownTimeoutMillis().toDuration(DurationUnit.MILLISECONDS)
        // A null result from runOrNull is logged as a timeout, and cleanup continues either way.
        if (BlockingTimeout.runOrNull(timeout) { commandJob.join() } == null) {
            logger.f().F(471).n("timeout shutting down")
        }
        activeTransfers.clear()
        if (ConfigProvider.useSharedHttpServer()) {
            httpServer.getAndUpdate { null }?.stop()
        }
        serviceName.value = null
    }

    /**
     * Only enqueues; startAsync runs later on the collector. Calls from different threads are
     * ordered by the lock, and the queue keeps that order.
     */
    @Synchronized
    fun start(options: ErrorStatus, callback: SuspendPredicate2) {
        logger.e().F(474).n("start() called.")
        val result = commandChannel.trySend(
            TransferStatusNameLookup(options, callback)
        )
        if (result.isFailure) {
            logger.g().g(result.exceptionOrNull()).F(475).n("failed to put start cmd to queue.")
        }
    }

    /**
     * Enqueues a single StopCommand, which stopAsync handles after the commands queued before it.
     */
    @Synchronized
    fun stop() {
        logger.e().F(480).n("stop called.")
        val result = commandChannel.trySend(StopCommand)
        if (result.isFailure) {
            logger.g().g(result.exceptionOrNull()).F(481).n("failed to put stop cmd to queue.")
        }
    }

    /**
     * Enqueues the options, which updateAsync applies in queue order.
     */
    @Synchronized
    fun update(options: ErrorStatus) {
        logger.e().F(484).n("update called.")
        val result = commandChannel.trySend(UpdateCommand(options))
        if (result.isFailure) {
            logger.g().g(result.exceptionOrNull()).F(485).n("failed to put update cmd to queue.")
        }
    }

    /**
     * Makes one advertising attempt right away and another on every wakeup; each attempt after a
     * successful registration returns early.
     */
    private fun startScanningForWakeup() {
        // Any earlier nsdJob and wakeupJob are cancelled before new ones start.
        nsdJob?.cancel()
        wakeupJob?.cancel()
        wakeupJob = wakeupScanner.wakeups
            .onEach { startNsdAdvertising() }
            .launchIn(coroutineScope)
        nsdJob = coroutineScope.launch {
            startNsdAdvertising()
        }
    }

    /**
     * Only pendingTransfers counts here; transfersFlow is tracked separately.
     */
    private fun updateIdleState() {
        idleFlag.update { pendingTransfers.isEmpty() }
    }

    companion object {
        @JvmField val logger: Logger3 = Logger3.k("com/google/android/mosey/provider/ReceiveProvider")

        /**
         * LOG and logger refer to the same Logger3 instance.
         */
        @JvmField val LOG: Logger3 = logger

        /**
         * Plain Set<String>, so lookups are exact and case-sensitive.
         */
        val TEXT_MIME_TYPES: Set<String> = setOf(
            "text/html", "text/xml", "text/csv", "text/css", "text/calendar",
            "text/javascript", "text/markdown"
        )

        /**
         * Eleven charset names, matched in the same exact way.
         */
        val SUPPORTED_CHARSETS: Set<String> = setOf(
            "Big5", "EUC-KR", "GBK", "GB18030", "GB2312", "ISO-8859-1",
            "ISO-8859-2", "Shift_JIS", "US-ASCII", "UTF-16BE", "UTF-16LE"
        )

        /** 合法 mode 校验：非 null 且不等于 3/4 */
        @JvmStatic
        fun isValidMode(mode: Int?): Boolean = mode != null && mode != 3 && mode != 4
    }
}
