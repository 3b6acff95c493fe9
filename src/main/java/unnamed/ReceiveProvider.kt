package unnamed

import android.content.Context
import android.net.Network
import android.net.nsd.NsdServiceInfo
import android.os.ParcelUuid
import com.google.android.gms.nearby.sharing.ShareTarget
import com.google.android.gms.nearby.sharing.TransferMetadata
import com.google.common.flogger.GoogleLogger
import java.io.File
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import java.net.Inet6Address
import java.net.InetAddress
import java.util.concurrent.CancellationException
import java.util.function.Supplier
import kotlin.Pair
import kotlin.Unit
import kotlin.coroutines.CoroutineContext
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.atomicfu.atomic
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import `j$`.util.concurrent.ConcurrentHashMap as DesugarConcurrentHashMap

@OptIn(ExperimentalCoroutinesApi::class, ExperimentalStdlibApi::class, ExperimentalUuidApi::class)
class ReceiveProvider(
    val context2: Context,
    val getSessionStore2: CoroutineScope,
    val getLogger2: HttpClientFactory,
    val getActiveTransfers: CoroutineContext,
    private val startDiscovery: CoroutineContext,
    val getPeers: CoroutineContext,
    val getServerState: StateFlow<*>
) {
    val notifier: Lazy<ReceiveNotifier> = lazy { ReceiveNotifier(this) }
    /** The HTTP router the server's handlers are added to (SuspendTask case 6). */
    @JvmField val wakeupHelper: WakeupHelper = WakeupHelper()

    /** Transfers currently known to this provider, keyed by share target id. */
    val getFolderState: MutableStateFlow<Map<Long, ReceiveTransfer>> = MutableStateFlow(emptyMap())
    val transfers: StateFlow<Map<Long, ReceiveTransfer>> = getFolderState.asStateFlow()
    /** getFolderState under the names the Java callers read. */
    @JvmField val transferMap: StateUnion = StateUnion.of(getFolderState as MutableStateFlow<Any?>)
    @JvmField val transferMapFlow: StateUnion = transferMap
    @JvmField val serverHandle: StateUnion = transferMap
    /** getServerState, the download folder's name, as the Ask and Upload handlers read it. */
    @Suppress("UNCHECKED_CAST")
    @JvmField val downloadFolderName: ecl = getServerState as? ecl ?: eby(getServerState as StateFlow<Any?>, null)
    @JvmField val pendingConfig: ecl = downloadFolderName

    /** Jobs of finished transfers that are still winding down. */
    val getActiveJobs: MutableStateFlow<Set<Job>> = MutableStateFlow(emptySet())
    /** getActiveJobs under the name SuspendBody 10 reads. */
    @JvmField val activeJobs: StateUnion = StateUnion.of(getActiveJobs as MutableStateFlow<Any?>)
    val wakeupScanner: BleScanner = BleScanner(context2.applicationContext)
    /** wakeupScanner, under the name SharingTaskContinuation 16 stops the scan through. */
    @JvmField val preferences: BleScanner = wakeupScanner
    /** The Live Photo converter of received bundles, made once as SwitchingSupplier kind 1 makes it. */
    val livePhotoConverter: LivePhotoConverter2 by lazy { SwitchingSupplier(this, 1).get() as LivePhotoConverter2 }
    val getSessionId: ParcelUuid =
        ParcelUuid.fromString("0000fcf1-0000-1000-8000-00805f9b34fb")
    /** getSessionId, the UUID a wake-up scan result must not carry (BleScanCallback). */
    @JvmField val serviceUuid: ParcelUuid = getSessionId

    val getPreferences: MutableStateFlow<AdvertisingOptions?> = MutableStateFlow(null)
    /** The advertising options (null while not advertising), under the names the Java bodies read. */
    @JvmField val advertisingSession: StateUnion = StateUnion.of(getPreferences as MutableStateFlow<Any?>)
    @JvmField val updateChannel: StateUnion = advertisingSession

    /**
     * True is reported at once. False is reported only after it has held for 10 seconds, because
     * transformLatest cancels the pending delay when a newer value arrives. For example, a network
     * drop lasting 4 s is never seen downstream.
     */
    val moseyAvailable: Flow<Boolean> = channelFlow {
        getLogger2.mosey.network.collect { send(it != null) }
    }.conflate().transformLatest { available ->
        if (available == false) {
            delay(10000L.toDuration(DurationUnit.MILLISECONDS))
        }
        emit(available)
    }.distinctUntilChanged()

    val getAdvertisingFlag: MutableStateFlow<String?> = MutableStateFlow(null)
    val wakeupScanning = atomic(false)
    /** wakeupScanning, as the dump reads it ("BLE scanning"). */
    @JvmField val advertisingFlag: Supplier<Boolean> = Supplier { wakeupScanning.value }
    /** getAdvertisingFlag (the device name), as the /Discover handler reads it. */
    @JvmField val serviceNameState: StateUnion = StateUnion.of(getAdvertisingFlag as MutableStateFlow<Any?>)
    /** No media capabilities are known to this receiver: /Discover answers without them. */
    @JvmField val mediaCapabilities: StateUnion = StateUnion.of(MutableStateFlow<Any?>(null))
    @JvmField val factory: HttpClientFactory = getLogger2
    @JvmField val context: Context = context2
    /** The provider's own scope, as the app's CoroutineScope that the Java bodies launch in. */
    /** The context the received stream is read and written in (getPeers, the one the server starts in). */
    @JvmField val dispatcher: CoroutineContext = getPeers
    @JvmField val httpDispatcher: CoroutineContextType = ContextUnion.of(getPeers)
    @JvmField val scope: unnamed.CoroutineScope = CoroutineScope(startDiscovery + CoroutineName("rcv_prov.scope"))
        .let { kotlinScope -> object : unnamed.CoroutineScope { override val coroutineContext = kotlinScope.coroutineContext } }

    init {
        ConnectivityWatcher(context2, scope)
    }

    val client: ControllerContext = getLogger2.newClient("ReceiveProvider")
    /** client, under the name the Java bodies read it by (prepare, startTransfer, endTransfer, close). */
    @JvmField val httpServer: ControllerContext = client

    /** Serialized queue of start, stop and update commands. */
    val getStateFlow: Channel<Any> = Channel(Channel.UNLIMITED)
    /** getStateFlow, as the external provider queues the listening commands into it. */
    @JvmField val commandChannel: unnamed.Channel = ChannelUnion.channel(getStateFlow)

    /**
     * Start, stop and update commands run one at a time, in the order they were queued. The queue
     * is unlimited, so sending only fails once it is closed by shutdownAsync.
     */
    private val commandJob: Job = getStateFlow.receiveAsFlow().onEach { command ->
        when (command) {
            is StartCommand -> execStart(command.options, command.onUpdate)
            is StopCommand -> execStop(command.immediate)
            is UpdateCommand -> execUpdate(command.options)
            // Listening takes the command's name as the service name and its callback as the
            // transfer callback; stopping it changes nothing.
            is StartListeningCommand -> {
                getAdvertisingFlag.value = command.deviceName
                transferCallback = command.callback
            }
            is StopListeningCommand -> Unit
        }
    }.launchIn(getSessionStore2 + getActiveTransfers + CoroutineName("RecvCmdQueue"))

    /** The desugared map type the Java bodies declare (a java.util.concurrent one). */
    private val transferStatesLazy: Lazy<DesugarConcurrentHashMap<TransferId, TransferState>> =
        lazy { DesugarConcurrentHashMap<TransferId, TransferState>() }
    internal val getFiles: NsdManagerCompat = NsdManagerCompat(context2)
    val registrationListener: NsdRegistrationListener = NsdRegistrationListener()

    /** Whether the NSD service is currently registered. */
    val getNetworkInfo: MutableStateFlow<Boolean> = MutableStateFlow(false)
    @JvmField val registeredFlag: StateUnion = StateUnion.of(getNetworkInfo as MutableStateFlow<Any?>)
    val serviceName: MutableStateFlow<String?> = MutableStateFlow(null)
    private val httpServerLazy: Lazy<MutableStateFlow<ServerSocketHandle?>> =
        lazy { MutableStateFlow<ServerSocketHandle?>(null) }
    val tracker: TransferTracker = TransferTracker()
    /**
     * Keeps moseyAvailable collected for the provider's lifetime. The values themselves are
     * discarded.
     */
    private val stateJob: Job = getSessionStore2.launch(CoroutineName("rcv_prov.mc_state")) {
        moseyAvailable.collect()
    }

    /** The job that advertises over NSD; the Java bodies replace it as nsdJob. */
    @JvmField var nsdJob: CoroutineJob? = null
    var getServiceJob: Job? = null
    /** The host's transfer callback, under the name the Ask handler reads. */
    @JvmField var transferCallback: Function2? = null
    var callback: Function2?
        get() = transferCallback
        set(value) { transferCallback = value }

    val requestHandler: WakeupHelper
        get() = wakeupHelper

    val transferStates: DesugarConcurrentHashMap<TransferId, TransferState>
        get() = transferStatesLazy.value

    /** The listening socket (httpServer in the Java bodies is the controller client, below). */
    val listeningSocket: MutableStateFlow<ServerSocketHandle?>
        get() = httpServerLazy.value

    /** The listening socket's flow, under the name the server preparation (SuspendTask case 6) reads. */
    fun getServerHandleFlow(): StateUnion = StateUnion.of(listeningSocket as MutableStateFlow<Any?>)

    /** transferStates under the names the Ask and Upload handlers call. */
    fun getActiveTransfers(): DesugarConcurrentHashMap<TransferId, TransferState> = transferStates

    fun transferStates(): DesugarConcurrentHashMap<TransferId, TransferState> = transferStates

    /** start, as the external provider calls it. */
    fun startAdvertising(options: AdvertisingOptions, callback: Function2) = start(options, callback)

    /** updateStatus, as the Ask responder calls it; a null configure leaves the builder as it is. */
    suspend fun updateTransferStatus(id: Long, status: Int, configure: ((Any?) -> Any?)?) =
        updateStatus(id, status) { configure?.invoke(it) }

    /**
     * SuspendTask case 6: the three handlers go on the router, a listener that wraps each accepted
     * socket in TLS with a fresh certificate listens on any port, and the listening socket is
     * returned; null (and the router stopped) when no socket or no port came back.
     */
    private fun WakeupHelper.startServer(): ServerSocketHandle? {
        addHandler("/Discover", DiscoverRequestHandler(this@ReceiveProvider))
        addHandler("/Ask", ShareRequestHandler(this@ReceiveProvider))
        addHandler("/Upload", UploadRequestHandler(this@ReceiveProvider))
        val runner = TaskRunner.INSTANCE
        val holder = ValueHolder(null as CharArray?)
        runner.run(IndexedTask(runner, SelfSignedSslListener(this@ReceiveProvider), holder, 7))
        val handle = holder.value as ServerSocketHandle?
        if (handle == null || handle.port <= 0) {
            logger.atSevere().log("Failed to bind to a port.")
            stop()
            return null
        }
        logger.atInfo().log("Server is now listening on port: %d", handle.port)
        return handle
    }

    /**
     * Returns 35511 when the transfer or its data is unknown, otherwise 0.
     */
    suspend fun cancelAsync(target: ShareTarget): Int {
        logger.atInfo().log("API: cancelAsync() called for %s.", target)
        val id = target.a
        val transfer = transfers.value[id]
        val transferData = transfer?.let { (it.content as IncompleteShareContent).transferData }
            ?: return 35511
        // Marking 1021 first makes updateStatus ignore further non-final progress for this
        // transfer. If there is no upload job to cancel, the status is set to 1009 directly.
        setStatus(id, 1021)
        val job = transferData.receiveUploadJob
        if (job != null) {
            logger.atInfo().log("Cancelling receiveUploadJob for %s.", target)
            job.cancel(null)
        } else {
            logger.atInfo().log("Updating status to CANCELLED for %s.", target)
            setStatus(target.a, 1009)
        }
        return 0
    }

    private suspend fun execStart(options: AdvertisingOptions, callback: Function2) {
        logger.atInfo().log("startSharing with options %s, status %s", options, wakeupScanning.value)
        // The callback is stored before advertising starts, so transfers arriving early can
        // report.
        this.callback = callback
        getPreferences.value = options
        val name = options.localDeviceName
        // An empty name leaves the previous advertising name in place.
        if (name.length > 0) {
            getAdvertisingFlag.update { name }
        }
        val mode = options.mode
        // Advertising needs an active mode, wakeup allowed and a non-empty name. Otherwise
        // advertising is torn down.
        if (shouldAdvertise(mode) && name.length > 0) {
            logger.atInfo().log("invoking startScanningForWakeup()")
            startScanningForWakeup()
            wakeupScanning.value = true
        } else {
            logger.atInfo().log("stopNsdAdvertising() called.")
            nsdJob?.cancel(null)
            getServiceJob?.cancel(null)
            stopNsdAdvertising(false)
            wakeupScanning.value = false
        }
    }

    private suspend fun execStop(immediate: Boolean) {
        logger.atInfo().log("Stopping sharing. Immediate: %b", immediate)
        getPreferences.value = null
        getAdvertisingFlag.update { null }
        nsdJob?.cancel(null)
        getServiceJob?.cancel(null)
        stopNsdAdvertising(immediate)
        wakeupScanning.value = false
        // Wait for lifecycle jobs registered through registerJob to drain, bounded by the flag
        // timeout. On timeout, stopping continues anyway.
        val finished = withTimeoutOrNull(ReceiveFlags.instance.get().stopTimeoutMs()) {
            getActiveJobs.first { it.isEmpty() }
            true
        }
        if (finished == null) {
            logger.atSevere().log("execStop timed out waiting for finishing jobs.")
        }
        // The callback is cleared only after the wait, so jobs that finish during it can still
        // report.
        callback = null
        // getAndUpdate hands the server to exactly one caller, so it is stopped once even though
        // shutdownAsync does the same.
        val server = listeningSocket.getAndUpdate { null }
        server?.close()
    }

    private suspend fun execUpdate(options: AdvertisingOptions) {
        logger.atInfo().log("execUpdate() called with options: %s", options)
        getPreferences.value = options
        val name = options.localDeviceName
        if (name.length > 0) {
            getAdvertisingFlag.update { name }
        }
        val mode = options.mode
        if (shouldAdvertise(mode) && name.length > 0) {
            // getAndSet keeps a repeated update from restarting advertising while scanning is
            // already on.
            val wasScanning = wakeupScanning.getAndSet(true)
            if (!wasScanning) {
                startScanningForWakeup()
            }
        } else {
            // Mode 4 is the suspended mode.
            nsdJob?.cancel(if (mode == 4) CancellationException("options.mode is Mode.SUSPENDED") else null)
            getServiceJob?.cancel(null)
            stopNsdAdvertising(mode == 4)
            wakeupScanning.value = false
        }
    }

    suspend fun shutdownAsync() {
        logger.atInfo().log("API: shutdownAsync() called.")
        // The stop is only queued here. Closing the queue afterwards lets already queued commands,
        // including this stop, run before join returns.
        stop(true)
        val removed = getFolderState.getAndUpdate { emptyMap() }
        for (transfer in removed.values) {
            val transferData = (transfer.content as IncompleteShareContent).transferData
            if (transferData != null) {
                transferData.receiveUploadJob?.cancel(null)
                transferData.updates.close(null)
            }
        }
        transferStates.clear()
        getStateFlow.close(null)
        commandJob.join()
        val server = listeningSocket.getAndUpdate { null }
        server?.close()
        serviceName.value = null
        tracker.clear()
        scope.cancel()
        stateJob.cancel(null)
        // stopReceive still runs if the caller was cancelled.
        withContext(NonCancellable) {
            client.stopReceive(true)
        }
        logger.atInfo().log("API: shutdownAsync() completed.")
    }

    private suspend fun stopNsdAdvertising(immediate: Boolean) {
        logger.atInfo().log("stopNsdAdvertising() called.")
        if (getNetworkInfo.value) {
            val result = getFiles.unregisterService(registrationListener)
            logger.atInfo().log("Unregistered service result: %b", result)
            getNetworkInfo.value = false
        }
        client.stopReceive(immediate)
    }


    private suspend fun startNsdAdvertising() {
        logger.atInfo().log("startNsdAdvertising() called.")
        // This guards against registering the NSD service twice.
        if (getNetworkInfo.value) {
            logger.atInfo().log("already advertising, skipped.")
            return
        }
        // The HTTP server is started on the getPeers context and reused if it is already running.
        val prepared = withContext(getPeers) {
            if (listeningSocket.value == null) {
                listeningSocket.value = requestHandler.startServer()
            }
            listeningSocket.value != null
        }
        if (!prepared) {
            logger.atInfo().log("Failed to prepare HTTP server, exiting startNsdAdvertising().")
            return
        }
        // A generated name is kept and reused on later advertising until shutdownAsync clears it.
        var name = serviceName.value
        if (name == null) {
            name = Uuid.random().toHexString()
            logger.atInfo().log("Rotating service name to: %s", name)
            serviceName.value = name
        }
        val info = NsdServiceInfo()
        info.serviceName = name
        info.serviceType = "_airdrop._tcp"
        // Throws IllegalArgumentException if the server has no port.
        val port = requireNotNull(listeningSocket.value?.port) { "Service port is null." }
        info.port = port
        val flags = ReceiveFlags.instance.get().advertisedFlags()
        MoseyFlags.instance.get().bindNetwork()
        val network: Network? = getLogger2.mosey.network.value
        // With no network, the service is still registered, just not bound to a network.
        if (network == null) {
            logger.atSevere().log("Failed to bind service info to mosey network.")
        } else {
            info.network = network
        }
        // Leading zeros are dropped, so an Int value of 10 is written as "a" rather than
        // "0000000a".
        info.setAttribute("flags", flags.toHexString(HexFormat { number.removeLeadingZeros = true }))
        val registered = getFiles.registerService(info, registrationListener)
        logger.atInfo().log("Registered service result: %b", registered)
        getNetworkInfo.value = registered
    }

    private suspend fun setStatus(id: Long, status: Int) {
        updateStatus(id, status) {}
    }

    private fun startScanningForWakeup() {
        // The link controller hears that this side receives before advertising starts (the
        // Java body's httpServer.prepare()), as it hears the stop in stopNsdAdvertising.
        client.startReceive()
        nsdJob?.cancel(null)
        getServiceJob?.cancel(null)
        nsdJob = JobUnion.of(getSessionStore2.launch(CoroutineName("rcv_prov.adv_nsd")) {
            startNsdAdvertising()
        })
    }

    /**
     * If the job has already completed, the handler runs immediately, so the job is added and
     * removed at once.
     */
    private fun registerJob(job: Job) {
        getActiveJobs.update { it + job }
        job.invokeOnCompletion {
            getActiveJobs.update { it - job }
        }
    }

    fun accept(target: ShareTarget): Int {
        // Only the lookup runs under the lock. The accept decision is launched asynchronously, so
        // 0 means queued, not applied. Returns 35511 when the transfer or its data is unknown.
        synchronized(this) {
            val id = target.a
            logger.atInfo().log("accept is called for %d.", id)
            val transfer = transfers.value[id]
            if ((transfer?.let { (it.content as IncompleteShareContent).transferData }) == null) {
                return 35511
            }
            getSessionStore2.launch {
                (transfer.content as IncompleteShareContent).transferData?.accept(target)
            }
        }
        return 0
    }

    fun deny(target: ShareTarget): Int {
        synchronized(this) {
            logger.atInfo().log("deny is called for %s.", target)
            val transferData = transfers.value[target.a]
                ?.let { (it.content as IncompleteShareContent).transferData }
                ?: return 35511
            // Unlike accept, deny is applied on the calling thread while the lock is held.
            transferData.onReject.invoke(target)
        }
        return 0
    }

    /** onTransferReceived, as the Ask responder calls it for a transfer without files. */
    suspend fun finishTransfer(transferId: TransferId, received: Map<*, *>) = onTransferReceived(transferId, received)

    /** onTransferReceived, as the archive extractor hands over the URIs of the files it saved. */
    suspend fun publishSavedUris(transferType: TransferType, savedUris: Map<*, *>) =
        onTransferReceived(transferType as TransferId, savedUris)

    /**
     * The state entry is removed even when it was not IN_PROGRESS; that case is only logged. An
     * unknown transferId returns without an update.
     */
    suspend fun onTransferReceived(transferId: TransferId, received: Map<*, *>) {
        val state = transferStates.remove(transferId)
        if (state != TransferState.IN_PROGRESS) {
            logger.atWarning().log("TransferId %s was not transferring, was in state %s", transferId, state)
        }
        val entry = transfers.value.asSequence().firstOrNull {
            (it.value.content as IncompleteShareContent).transferData?.transferType == transferId
        } ?: return
        val id = entry.key
        val transfer = entry.value
        val content = transfer.content as IncompleteShareContent
        val completed = ReceiveTransfer(
            id,
            transfer.peer,
            transfer.endpoint,
            CompleteShareContent(context2, content.content, received),
            transfer.isSelfShare,
            0,
            transfer.transferMetadata,
            if (SharingFlags.keepCallback()) callback else null
        )
        val transferData = content.transferData
        if (transferData != null) {
            registerJob(transferData.transferUpdateJob)
        }
        // The entry leaves the map before the 1006 update with progress 100 is sent.
        getFolderState.update { it - id }
        val builder = TransferMetadataBuilder(1006)
        builder.setProgress(100.0f)
        val metadata = builder.build()
        try {
            val data = content.transferData ?: return
            data.updates.send(TransferUpdate(completed.toShareTarget(), metadata))
        } catch (e: ClosedSendChannelException) {
            logger.atSevere().withCause(e).log("Failed to send transfer update event.")
        }
    }

    /**
     * Try a non-suspending send first. Only final updates, or status 1017, get a bounded retry,
     * and only when the retry flag is on. Everything else is logged and dropped.
     */
    suspend fun sendTransferUpdate(transfer: ReceiveTransfer, update: TransferUpdate) {
        val transferData = (transfer.content as IncompleteShareContent).transferData ?: return
        val updates = transferData.updates
        val result = updates.trySend(update)
        if (result.isSuccess) {
            return
        }
        val metadata = update.metadata
        val mustDeliver = metadata.e || metadata.a == 1017
        if (!SharingFlags.instance.get().retryUpdates() || !mustDeliver) {
            logger.atSevere().withCause(result.exceptionOrNull()).log("Failed to send transfer update event")
            return
        }
        logger.atSevere().withCause(result.exceptionOrNull())
            .log("Failed to send transfer update event for %s, retrying...", TransferMetadata.b(metadata.a))
        val sent = try {
            val timeout = ReceiveFlags.instance.get().updateRetryTimeoutMs().toDuration(DurationUnit.MILLISECONDS)
            withTimeoutOrNull(timeout) {
                updates.send(update)
                true
            }
        } catch (e: ClosedSendChannelException) {
            logger.atSevere().withCause(e)
                .log("Failed to send transfer update event for %s after retry: channel closed",
                    TransferMetadata.b(update.metadata.a))
            return
        }
        // sent is null when the retry timed out.
        if (sent != null && sent) {
            return
        }
        // If the retry timed out, a final update goes straight to the callback so the caller still
        // learns the outcome. A non-final 1017 is lost.
        val finalMetadata = update.metadata
        if (finalMetadata.e) {
            logger.atSevere()
                .log("Failed to send transfer update event for %s after retry, invoking callback directly",
                    TransferMetadata.b(finalMetadata.a))
            callback?.invoke(update.target, finalMetadata)
        } else {
            logger.atSevere()
                .log("Failed to send transfer update event for %s after retry", TransferMetadata.b(finalMetadata.a))
        }
    }

    protected suspend fun updateStatus(id: Long, status: Int, configure: (TransferMetadataBuilder) -> Unit) {
        var updated: ReceiveTransfer? = null
        // The update lambda can run more than once under contention. A non-final status is dropped
        // while the current status is 1027 or 1021, so a late progress report cannot overwrite a
        // pending cancel. A final status removes the entry; any other status replaces it.
        getFolderState.update { current ->
            updated = null
            var map = current
            val transfer = map[id]
            if (transfer != null) {
                val builder = TransferMetadataBuilder(status)
                configure(builder)
                val metadata = builder.build()
                val isFinal = metadata.e
                if (!isFinal) {
                    val currentStatus = transfer.transferMetadata.a
                    if (currentStatus == 1027 || currentStatus == 1021) {
                        logger.atFine()
                            .log("Ignoring IN_PROGRESS status, current status is %s, waiting for final status.",
                                TransferMetadata.b(currentStatus))
                        return@update map
                    }
                }
                val copy = ShareTargetInfo.copy(transfer, null, metadata, 0x1f)
                updated = copy
                if (isFinal) {
                    val transferData = (transfer.content as IncompleteShareContent).transferData
                    if (transferData != null) {
                        registerJob(transferData.transferUpdateJob)
                    }
                }
                map = if (isFinal) {
                    map - id
                } else {
                    map + Pair(id, copy)
                }
            }
            map
        }
        // Only a final status releases the transfer in the client. A missing transferData sends an
        // empty id.
        val transfer = updated ?: return
        if (transfer.transferMetadata.e) {
            val transferData = (transfer.content as IncompleteShareContent).transferData
            val transferIdString = if (transferData != null) transferData.transferType.transferId else ""
            val address = peerAddress(transfer.peer)
            client.endTransfer(transferIdString, address)
        }
        logger.atFine().log("Reporting status: %s", TransferMetadata.b(status))
        val update = TransferUpdate(transfer.toShareTarget(), transfer.transferMetadata)
        sendTransferUpdate(transfer, update)
        // Cancel the upload only after the final update has been sent.
        if (update.metadata.e) {
            val transferData = (transfer.content as IncompleteShareContent).transferData
            if (transferData != null) {
                transferData.receiveUploadJob?.cancel(null)
            }
        }
    }

    /**
     * The archive extractor's events for a received stream: its entries saved under [folder] for
     * [transfer], [size] bytes at most.
     */
    fun createReceiveFlow(source: EntryInputStream, transfer: ShareTargetInfo, folder: File, size: Long): unnamed.Flow =
        object : unnamed.Flow {
            override suspend fun collect(collector: FlowCollector<Any?>) {
                val extractor = CpioArchiveExtractor(transfer, source, folder, this@ReceiveProvider, size, null)
                suspendCoroutineUninterceptedOrReturn<Any?> { extractor.a(Receivers.collector(collector), ContinuationUnion.of(it)) }
            }
        }

    fun receiveFile(source: UploadSource, transfer: ReceiveTransfer, file: File, totalBytes: Long): Flow<Long> =
        flow {
            emitAll(source.receiveInto(file, transfer, totalBytes))
        }

    /**
     * Synchronized so that concurrent callers enqueue their commands in a single order.
     */
    @Synchronized
    fun start(options: AdvertisingOptions, callback: Function2) {
        logger.atInfo().log("start() called.")
        val result = getStateFlow.trySend(StartCommand(options, callback))
        if (result.isClosed) {
            logger.atSevere().withCause(result.exceptionOrNull()).log("failed to put start cmd to queue.")
        }
    }

    @Synchronized
    fun stop(immediate: Boolean) {
        logger.atInfo().log("Stopping sharing provider. Immediate: %b", immediate)
        val result = getStateFlow.trySend(StopCommand(immediate))
        if (result.isClosed) {
            logger.atSevere().withCause(result.exceptionOrNull()).log("failed to put stop cmd to queue.")
        }
    }

    @Synchronized
    fun update(options: AdvertisingOptions) {
        logger.atInfo().log("update called.")
        val result = getStateFlow.trySend(UpdateCommand(options))
        if (result.isClosed) {
            logger.atSevere().withCause(result.exceptionOrNull()).log("failed to put update cmd to queue.")
        }
    }

    companion object {
        @JvmField val logger: GoogleLogger =
            GoogleLogger.forInjectedClassName("com/google/android/mosey/provider/ReceiveProvider")

        @JvmField val LOGGER: GoogleLogger = logger

        @JvmStatic fun getLogger(): GoogleLogger = logger

        @JvmStatic fun getContext(provider: ReceiveProvider): Context = provider.context2

        /** Modes 3 and 4 do not advertise. */
        @JvmStatic
        fun shouldAdvertise(mode: Int?): Boolean {
            if (mode != null) {
                if (mode != 3 && mode != 4) {
                    return true
                }
            }
            return false
        }

        /* The provider's private suspend members under the static names the Java bodies call. */
        @JvmStatic suspend fun reportStatusToOthers(provider: ReceiveProvider, id: Long, status: Int) =
            provider.setStatus(id, status)

        @JvmStatic suspend fun sendProbe(provider: ReceiveProvider, id: Long, status: Int) = provider.setStatus(id, status)

        /** The queue's start and update commands, as MoseyCoroutine's command body runs them. */
        @JvmStatic suspend fun startSharing(provider: ReceiveProvider, options: AdvertisingOptions, callback: Function2) =
            provider.execStart(options, callback)

        @JvmStatic suspend fun execUpdate2(provider: ReceiveProvider, options: AdvertisingOptions) = provider.execUpdate(options)

        @JvmStatic suspend fun stopSharing(provider: ReceiveProvider, immediate: Boolean) =
            provider.stopNsdAdvertising(immediate)

        @JvmStatic suspend fun startNsdAdvertising2(provider: ReceiveProvider) = provider.startNsdAdvertising()

        @JvmStatic suspend fun cancelAsync3(provider: ReceiveProvider, target: ShareTarget) = provider.cancelAsync(target)

        @JvmStatic @JvmName("shutdownAsync\$suspendImpl")
        suspend fun shutdownAsyncImpl(provider: ReceiveProvider) = provider.shutdownAsync()

        @JvmField
        val ANY_ADDRESS: Inet6Address = InetAddress.getByName("::") as Inet6Address

        @JvmField
        val TEXT_MIME_TYPES: Set<String> = setOf(
            "text/html", "text/xml", "text/csv", "text/css", "text/calendar", "text/javascript",
            "text/markdown"
        )

        /**
         * Any address that is not IPv6 falls back to "::".
         */
        fun peerAddress(peer: Peer): Inet6Address = peer.address as? Inet6Address ?: ANY_ADDRESS
    }
}

/* The Java types the provider holds, under the Kotlin names this file gives their members. */
typealias ReceiveTransfer = ShareTargetInfo

typealias Peer = TargetIdentifier

private val ShareTargetInfo.content: ShareContent2
    get() = shareData

private val ShareTargetInfo.peer: TargetIdentifier
    get() = targetIdentifier

private val ShareTargetInfo.endpoint: DeviceMetadata
    get() = metadata

private val ShareTargetInfo.isSelfShare: Boolean
    get() = isInitialStatus

private val TargetIdentifier.address: InetAddress?
    get() = (this as? LegacyTargetIdentifier)?.inetAddress?.address

/** The update channel of a transfer, as the kotlinx channel it wraps. */
private val TransferData.updates
    get() = transferUpdateChannel.sendChannel()

/** Runs the accept decision (the Ask responder) for the target. */
@Suppress("UNCHECKED_CAST")
private suspend fun TransferData.accept(target: ShareTarget) {
    (onAccept as suspend (ShareTarget) -> Any?).invoke(target)
}
