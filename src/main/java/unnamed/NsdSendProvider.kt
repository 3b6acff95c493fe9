/*
 * Finds nearby receivers through NSD service discovery and sends shares to them over HTTP, with
 * one command queue owning all target state. Public calls such as start, updateAsync, send,
 * cancelAsync and shutdownAsync only post SendEvent objects to actorChannel, and the discover and
 * keep-alive loops post their results there too. handleEvent applies each event to four maps
 * without locking. A target moves from pendingResolutions (NSD found, resolve job running) to
 * discoveredTargets (resolved, /Discover polling), and gains metadata when a
 * DiscoverRequestSuccessAction arrives, at which point the target listener hears of it unless a
 * transfer to it is on record. Stopping discovery with retained targets parks those with metadata
 * in tombstones with a timed ejection job, and a later NSD sighting, a send or a discovery restart
 * revives or re-times them.
 */
package unnamed

import android.bluetooth.le.AdvertiseData
import android.bluetooth.le.AdvertiseSettings
import android.content.Context
import android.net.Network
import android.net.nsd.NsdServiceInfo
import android.os.ParcelUuid
import com.google.android.gms.nearby.sharing.ShareTarget
import java.io.IOException
import java.io.PrintWriter
import java.net.Inet6Address
import java.net.InetAddress
import java.time.Duration
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import unnamed.FeatureFlags.DiscoveryFlags
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Constructor arguments: scope parents the command queue directly, while every discover, resolve,
 * send and tombstone job is launched on a supervised copy of it. mainContext carries the discover
 * and resolve jobs and every HTTP exchange. ioContext carries the command queue and the
 * MotionPhotoConverter.
 */
class NsdSendProvider(
    @JvmField val context: Context,
    @JvmField val factory: HttpClientFactory,
    scope: CoroutineScope,
    val mainContext: CoroutineContext,
    private val ioContext: CoroutineContext,
) : TransferSession {
    /**
     * The caller's scope with its Job swapped for a fresh SupervisorJob that has no parent. One
     * failing child therefore leaves its siblings running, and cancelling the caller's scope does
     * not by itself cancel jobs launched here.
     */
    private val scope: CoroutineScope

    /**
     * Created on the first getStateMachine call, not at construction.
     */
    private val stateLazy: Lazy<MotionPhotoConverter>

    /**
     * Starts IDLE. handleEvent moves it to DISCOVERING, back to IDLE, or finally to SHUTDOWN, and
     * updateAsync suspends on it until it reads IDLE.
     */
    @JvmField val discoveryState: MutableStateFlow<DiscoveryState>

    /**
     * Unbounded, so trySend fails only once the channel is closed or cancelled. Every public call
     * relies on that result to return an error code or log a failure instead of blocking.
     */
    @JvmField val actorChannel: Channel<SendEvent>

    /**
     * Resolved targets, keyed by the id MimeUtils.targetId derives from the service info. An
     * entry's result stays null until a /Discover request succeeds, and lost marks targets that
     * are still tracked but not reachable.
     */
    private val discoveredTargets: MutableMap<Long, DiscoveredTarget>

    /**
     * Targets parked after discovery stopped or restarted. Each holds its last metadata and an
     * ejectionJob, which revivals, restarts and stopDiscovery cancel before the entry leaves the
     * map.
     */
    private val tombstones: MutableMap<Long, TombstoneTarget>

    /**
     * Services NSD reported but not yet resolved, each with its running resolve job. An id here
     * makes further NsdServiceFound events for it no-ops until resolve succeeds, the service is
     * lost, or discovery stops.
     */
    private val pendingResolutions: MutableMap<Long, PendingResolution>

    /**
     * At most one transfer per target id. A finished transfer stays here, marked finished, until
     * reportTargetLost sees the target lost and removes it. While it stays, a target that
     * reappears is not announced again.
     */
    private val activeTransfers: MutableMap<Long, ActiveTransfer>

    @JvmField val nsdHelper: NsdManagerCompat

    /**
     * Told when discovery starts and stops and when each transfer id begins and ends, always with
     * the target's IPv6 address or ANY_ADDRESS.
     */
    val httpSender: ControllerContext

    /**
     * Created on the first startDiscovery; a null value means BLE advertising is skipped
     * altogether.
     */
    private val advertiserLazy: Lazy<BluetoothLeAdvertiserCompat?>

    /**
     * The same instance is handed to discoverServices and stopServiceDiscovery, as NsdManager
     * identifies the discovery to stop by its listener.
     */
    private val discoveryListener: NsdDiscoveryListener

    /**
     * The command queue's job, which shutdownAsync joins after closing the channel.
     */
    private val actorJob: Job

    /**
     * Last options from StartEvent or an accepted UpdateOptionsEvent, and null after StopEvent.
     * The synchronous send path treats null as a failure to build share content.
     */
    @JvmField var discoveryOptions: DiscoveryOptions? = null

    /** The advertiser whose BLE wake-up is running. */
    private var advertiser: BluetoothLeAdvertiserCompat? = null

    /**
     * Listeners from the latest StartEvent, cleared on StopEvent. Every use is null-safe, so
     * events after a stop reach no listener.
     */
    private var callbacks: SendCallbacks? = null

    /**
     * Every field is assigned before the command queue is launched at the end, since its handler
     * is given this provider and may start running at once on ioContext.
     */
    init {
        this.scope = scope + SupervisorJob()
        this.stateLazy = lazy { MotionPhotoConverter(context, ioContext) }
        this.discoveryState = MutableStateFlow(DiscoveryState.IDLE)
        this.actorChannel = Channel(Channel.UNLIMITED)
        this.pendingResolutions = LinkedHashMap()
        this.discoveredTargets = LinkedHashMap()
        this.tombstones = LinkedHashMap()
        this.activeTransfers = LinkedHashMap()
        this.nsdHelper = NsdManagerCompat(context)
        this.httpSender = factory.create("HttpSendProvider")
        this.advertiserLazy = lazy { BluetoothLeAdvertiserCompat.create() }
        this.discoveryListener = NsdDiscoveryListener(this)
        // The command queue runs on the caller's scope, not the supervised one.
        this.actorJob = scope.launch(ioContext + CoroutineName("SendCmdQueue")) { Lambdas.scoped(ActorActionHandler(this@NsdSendProvider, null))(this) }
    }

    /**
     * Rebuilds a discovered target from a tombstone: a fresh TargetInfo around the stored service,
     * a new rendezvous wake-up channel and an immediately running discover job. The stored
     * metadata is kept, so the result is already non-null and a send can proceed without waiting
     * for /Discover.
     */
    private fun createDiscoveredTarget(tombstone: TombstoneTarget, lost: Boolean): DiscoveredTarget {
        val targetInfo = TargetInfo(tombstone.serviceInfo)
        val wakeups = Channel<Unit>()
        val targetId = tombstone.targetId
        return DiscoveredTarget(targetId, targetInfo, startDiscoverJob(targetId, targetInfo, wakeups), wakeups, tombstone.metadata, lost)
    }

    /**
     * Launches the per-target /Discover job on the supervised scope with mainContext. The wake-up
     * channel reaches the job through Backoff. A completion handler built with the target id runs
     * with the job's end cause, whether the job finished or was cancelled.
     */
    private fun startDiscoverJob(targetId: Long, targetInfo: TargetInfo, wakeups: ReceiveChannel<Unit>): Job {
        val job = scope.launch(mainContext + CoroutineName("snd_prov.discover")) { Lambdas.scoped(DiscoveryJob(targetId, this@NsdSendProvider, targetInfo, Backoff.of(wakeups), null))(this) }
        job.invokeOnCompletion { ExpiringEntryFilter(targetId, 0).apply(it) }
        return job
    }

    /**
     * Launched only for NsdServiceFoundAction. Its job is stored in pendingResolutions so a lost
     * service or stopDiscovery can cancel it.
     */
    private fun startResolveJob(targetId: Long, nsdServiceInfo: NsdServiceInfo): Job {
        return scope.launch(mainContext + CoroutineName("snd_prov.resolve_retry")) { Lambdas.scoped(ResolveTargetCoroutine(targetId, this@NsdSendProvider, nsdServiceInfo, null, 0))(this) }
    }

    /**
     * Chooses ShareSendJob2 when the async transfer flag is on and ShareSendJob otherwise, with
     * identical arguments. Neither is given mainContext, so both run on the supervised scope's own
     * context. updates is shared with the TransferUpdateJob that InitiateTransferAction launches
     * next.
     */
    private fun startSendJob(target: DiscoveredTarget, text: String, content: Deferred<ShareContent>, updates: Channel<Any>, transferId: String): Job {
        return if (DebugFlags.isAsyncTransferEnabled()) {
            scope.launch(CoroutineName("snd_prov.send")) { Lambdas.scoped(ShareSendJob2(DeferredResult.of(content), target, this@NsdSendProvider, text, transferId, ChannelUnion.channel(updates), null))(this) }
        } else {
            scope.launch(CoroutineName("snd_prov.send")) { Lambdas.scoped(ShareSendJob(DeferredResult.of(content), target, this@NsdSendProvider, text, transferId, ChannelUnion.channel(updates), null))(this) }
        }
    }

    /**
     * Reports and forgets a target only when it counts as lost and has no unfinished transfer.
     * Example: an entry with lost = true and a transfer marked finished passes both checks, so
     * with notify the transfer listener gets a ShareTarget built from its metadata, and the
     * transfer entry is removed. If the transfer is still running, nothing happens, and
     * TransferComplete calls this again later.
     */
    private fun reportTargetLost(targetId: Long, notify: Boolean) {
        // A target that still has a tombstone counts as not lost, so nothing is reported or
        // removed for it.
        val tombstone = tombstones[targetId]
        val discovered = if (tombstone != null) {
            null
        } else {
            discoveredTargets[targetId]
        }
        val transfer = activeTransfers[targetId]
        // With no discovered entry at all, lost defaults to true.
        val lost = tombstone == null && (discovered?.lost ?: true)
        val transferDone = transfer == null || transfer.finished
        if (lost && transferDone) {
            if (notify) {
                log.e().I(571).A("Reporting target %s as lost (NSD Lost: %s, Transfer Finished: %s)", targetId, true, true)
                // Without a discovered entry carrying metadata, no listener is called even when
                // notify is set; only the transfer entry is dropped.
                val response = discovered?.result
                if (response != null) {
                    val shareTarget = response.toRequest(targetId, false).build()
                    log.e().I(572).q("Reporting target lost: %s", targetId)
                    // The second listener start was handed is the lost one.
                    callbacks?.transferListener?.a(shareTarget)
                }
            }
            // Removal happens with or without notify, so a silent stop still drops finished
            // transfers.
            activeTransfers.remove(targetId)
        }
    }

    /**
     * Resets every tombstone's expiry when discovery starts again: each ejection job is cancelled
     * and the target is re-parked with a new duration measured from now. Example: a tombstone made
     * by stopDiscovery carries 60000 ms, so it gets 5000 ms. One that carries 5000 ms and was
     * parked 12000 ms ago gets 48000 ms, and one parked over a minute ago gets 0.
     */
    private fun retombstoneAll() {
        log.e().I(623).o("Handling discovery restart. Updating tombstone timers.")
        // Works on a copy because moveToTombstone writes back into the cleared map.
        val snapshot = tombstones.toMap()
        tombstones.clear()
        for (tombstone in snapshot.values) {
            tombstone.ejectionJob.cancel()
            val elapsed = System.currentTimeMillis() - tombstone.timestamp
            var remaining = 5000L
            if (tombstone.originalDuration.toMillis() == 5000L) {
                remaining = (60000L - elapsed).coerceAtLeast(0L)
            }
            log.b().I(624).u("Re-tombstoning target %s with new duration %sms", tombstone.targetId, remaining)
            // The revived target only supplies metadata for moveToTombstone. Its freshly started
            // discover job is cancelled right away, and it never enters discoveredTargets.
            val revived = createDiscoveredTarget(tombstone, true)
            revived.job.cancel()
            moveToTombstone(revived, Duration.ofMillis(remaining))
        }
    }

    /**
     * Targets whose /Discover never succeeded have no metadata and are dropped here without a
     * tombstone. The timestamp stored now is what retombstoneAll later subtracts from.
     */
    private fun moveToTombstone(target: DiscoveredTarget, duration: Duration) {
        val result = target.result ?: return
        log.e().I(626).u("Moving target %s to tombstone for %sms.", target.id, duration.toMillis())
        val expiryJob = scope.launch { Lambdas.scoped(ActionCoroutine(duration, target, this@NsdSendProvider, null, 3))(this) }
        tombstones[target.id] = TombstoneTarget(target.id, result, target.targetInfo.info, System.currentTimeMillis(), duration, JobUnion.of(expiryJob))
    }

    /**
     * Does nothing if already DISCOVERING. Otherwise it tells httpSender, tries to start BLE
     * advertising, looks up a network and enqueues NSD discovery. Each of these failures is only
     * logged, and callers still set the state to DISCOVERING afterwards.
     */
    private fun startDiscovery() {
        if (discoveryState.value == DiscoveryState.DISCOVERING) {
            log.e().I(646).o("startDiscovery() called but already in DISCOVERING state.")
            return
        }
        log.e().I(643).o("startDiscovery() starting.")
        httpSender.startDiscovery()
        val bleAdvertiser = advertiserLazy.value
        // advertiser is set only when startAdvertising returned without throwing, so stopDiscovery
        // later stops only advertising that actually began.
        advertiser = if (bleAdvertiser != null) {
            val builder = AdvertiseSettings.Builder().setAdvertiseMode(2).setTxPowerLevel(3).setConnectable(false).setDiscoverable(false)
            builder.setOwnAddressType(2)
            val settings = builder.build()
            // Manufacturer payload: fixed header bytes, the rest filled by the random source.
            val payload = ByteArray(20)
            payload[0] = 5
            payload[1] = 18
            payload[10] = 1
            RandomSource.instance.randomize(payload)
            val uuid = ParcelUuid.fromString("0000fcf1-0000-1000-8000-00805f9b34fb")
            val data = AdvertiseData.Builder().addManufacturerData(76, payload).addServiceUuid(uuid).build()
            val callback = WakeupCallbacks.callback
            val started = try {
                bleAdvertiser.advertiser.startAdvertising(settings, data, callback)
                true
            } catch (e: NullPointerException) {
                BluetoothLeAdvertiserCompat.logger.g().g(e).I(188).o("startAdvertising failed with NullPointerException.")
                false
            } catch (e: IllegalStateException) {
                BluetoothLeAdvertiserCompat.logger.g().g(e).I(189).o("startAdvertising failed with IllegalStateException.")
                false
            }
            if (started) {
                bleAdvertiser
            } else {
                BleWakeup.logger.g().I(788).o("Failed to start BLE advertising, advertiser not available.")
                null
            }
        } else {
            null
        }
        // The flag's value is read as milliseconds.
        val lookupTimeout = FeatureFlags.instance.networkLookupTimeout().get().milliseconds
        // Blocks the queue's thread while the network lookup runs, for at most that timeout. On
        // timeout the result is null, and discoverServices is handed a null network.
        val network = runBlocking(EmptyCoroutineContext) { withTimeoutOrNull(lookupTimeout) { Lambdas.scoped(SuspendBody(this@NsdSendProvider, null, 7))(this) } } as Network?
        if (!nsdHelper.discoverServices(network, discoveryListener)) {
            log.f().I(644).o("Failed to enqueue NSD discoverServices request.")
        }
    }

    fun getStateMachine(): MotionPhotoConverter {
        return stateLazy.value
    }

    /**
     * Polls /Discover for one target until an answer arrives, then posts
     * DiscoverRequestSuccessAction and returns, ending the loop. Failed attempts only log and wait
     * before retrying.
     */
    suspend fun runDiscoverRequests(targetId: Long, targetInfo: TargetInfo, wakeups: ReceiveChannel<Unit>) {
        // Waits start at 2500 ms, double each time and cap at 60000 ms: 2.5 s, 5 s, 10 s, 20 s, 40
        // s, 60 s, 60 s and so on, each with jitter from RandomSource added.
        val delays = generateSequence(2500L) { (it + it).coerceAtMost(60000L) }.map { it.milliseconds }.iterator()
        log.d().I(576).q("Starting /Discovery requests for %s", targetId)
        while (currentCoroutineContext().isActive) {
            // A new client is built for every attempt and closed in finally, so a cancelled or
            // failing attempt still releases its dispatcher threads and pooled connections.
            val client = MimeUtils.createHttpClient(Duration.ofSeconds(5L), clientOptions)
            try {
                log.b().I(577).q("Pinging /Discover for target %s", targetId)
                // targetInfo.info is read anew on each attempt, so a service the actor re-resolved
                // into the same TargetInfo is used on the next ping.
                val result = discover(client, targetInfo.info)
                val response = result.getOrNull()
                if (response != null) {
                    log.d().I(582).q("Got successful discover response for target id: %s", targetId)
                    // trySend fails only once shutdown has closed the channel, and the loop
                    // returns either way.
                    if (!actorChannel.trySend(DiscoverRequestSuccessAction(targetId, response)).isSuccess) {
                        log.f().I(583).o("Failed to send DiscoverRequestSuccess.")
                    }
                    log.d().I(584).q("/Discovery result for %s does not match, stopping", targetId)
                    return
                }
                log.g().I(578).v("Failed to discover target %s, will retry. Error: %s", targetId, result.exceptionOrNull()?.message)
            } finally {
                closeClient(client)
            }
            val waitTime = delays.next() + RandomSource.instance.nextJitterMillis().milliseconds
            log.b().I(579).r("Waiting %s before next /Discover attempt.", waitTime)
            // Without the rediscovery flag, the wait can end early: withTimeoutOrNull yields null
            // when waitTime runs out, and any other result from the wake-up body cuts the wait
            // short. With the flag, the wait is a plain delay and wake-ups are ignored.
            if (!DiscoveryFlags.isRediscoveryEnabled()) {
                if (withTimeoutOrNull(waitTime) { Lambdas.scoped(SuspendBody(Backoff.of(wakeups), null, 6))(this) } == null) {
                    log.d().I(581).r("Finished waiting %s before next /Discover attempt.", waitTime)
                } else {
                    log.d().I(580).o("Received request to immediately start next /Discover attempt.")
                }
            } else {
                delay(waitTime)
            }
        }
    }

    suspend fun runDiscoverLoop(targetId: Long, targetInfo: TargetInfo, wakeups: ReceiveChannel<Unit>) =
        runDiscoverRequests(targetId, targetInfo, wakeups)

    suspend fun runKeepAliveLoop(targetId: Long, targetInfo: TargetInfo, wakeups: ReceiveChannel<Unit>) =
        runKeepAliveRequests(targetId, targetInfo, wakeups)

    /**
     * Applies one command to the maps, the state and the callbacks. Several branches first check
     * isClosedForSend: shutdownAsync closes the channel right after queuing ShutdownAction, so
     * commands buffered before it see a closed channel and start no new jobs.
     */
    suspend fun handleEvent(command: SendEvent) {
        when (command) {
            is StartEvent -> {
                // Options and callbacks are replaced even when discovery is already running.
                discoveryOptions = command.options
                callbacks = command.callbacks
                // Discovery starts only when requested (mode 1, no QR-code session); otherwise the
                // options and callbacks are just stored.
                if (isDiscoveryRequested(command.options)) {
                    // Tombstone timers are reset on every StartEvent that requests discovery, even
                    // if startDiscovery then returns early because discovery is already running.
                    retombstoneAll()
                    startDiscovery()
                    discoveryState.value = DiscoveryState.DISCOVERING
                }
            }
            is UpdateOptionsEvent -> {
                // Whether the previous options asked for discovery; null options count as not
                // asked.
                val wasRequested = discoveryOptions?.let { isDiscoveryRequested(it) } ?: false
                val options = command.options
                val requested = isDiscoveryRequested(options)
                val mode = command.options.mode
                // An update that neither finds discovery running nor asks for it is dropped
                // without storing the options. updateAsync still returns, since the state already
                // reads IDLE.
                if (discoveryState.value == DiscoveryState.IDLE && !requested) {
                    log.e().I(622).o("Ignoring UpdateDiscoveryOptions: already IDLE and no discovery requested.")
                    return
                }
                discoveryOptions = options
                if (actorChannel.isClosedForSend) {
                    log.g().I(621).r("Ignoring update discovery options %s, already shutting down.", discoveryOptions)
                    return
                }
                if (requested) {
                    // Tombstones are re-timed only on a switch from not requested to requested,
                    // not on repeated updates that keep discovery on.
                    if (!wasRequested) {
                        retombstoneAll()
                    }
                    startDiscovery()
                    discoveryState.value = DiscoveryState.DISCOVERING
                    return
                }
                // Mode 4 stops discovery while keeping targets: BLE advertising keeps running and
                // targets with metadata are tombstoned for 60 s. Any other non-requesting update
                // drops them.
                stopDiscovery(mode == 4, false, false)
                discoveryState.value = DiscoveryState.IDLE
            }
            is StopEvent -> {
                // Stop is silent towards listeners for discovered targets. It clears options and
                // callbacks only after stopDiscovery has run.
                if (discoveryState.value == DiscoveryState.IDLE) {
                    log.e().I(620).o("Ignoring Stop: already IDLE.")
                    return
                }
                stopDiscovery(false, true, false)
                discoveryOptions = null
                callbacks = null
                discoveryState.value = DiscoveryState.IDLE
            }
            is NsdServiceFoundAction -> {
                val targetId = MimeUtils.targetId(command.serviceInfo)
                if (actorChannel.isClosedForSend) {
                    log.g().I(619).q("Cannot start resolving %s, already shutting down.", targetId)
                    return
                }
                // A tombstoned target seen again by NSD is revived before resolving. Its ejection
                // is cancelled, and so is any stale entry's discover job (one can remain when
                // stopDiscovery kept targets). The rebuilt target's lost flag comes from
                // isLostOnRevive.
                val tombstone = tombstones.remove(targetId)
                if (tombstone != null) {
                    log.e().I(615).q("Rediscovered tombstone target %s. Reviving.", targetId)
                    tombstone.ejectionJob.cancel()
                    discoveredTargets[targetId]?.job?.cancel(CancellationException("reviving tombstone"))
                    discoveredTargets[targetId] = createDiscoveredTarget(tombstone, DiscoveryFlags.isLostOnRevive())
                }
                // A resolve already in flight makes this sighting a no-op.
                if (pendingResolutions.containsKey(targetId)) {
                    log.e().I(618).q("Actor: Ignoring NsdServiceFound, %s is already pending resolution.", targetId)
                    return
                }
                // Known and new targets alike get a fresh resolve job; only the log differs.
                if (discoveredTargets.containsKey(targetId)) {
                    log.e().I(617).q("Actor: Starting resolving existing %s.", targetId)
                    val resolveJob = startResolveJob(targetId, command.serviceInfo)
                    pendingResolutions[targetId] = PendingResolution(targetId, command.serviceInfo, resolveJob)
                    return
                }
                log.e().I(616).q("Actor: Tracking new unresolved target %s. Starting resolve job.", targetId)
                val resolveJob = startResolveJob(targetId, command.serviceInfo)
                pendingResolutions[targetId] = PendingResolution(targetId, command.serviceInfo, resolveJob)
            }
            is NsdResolveSuccessAction -> {
                val targetId = MimeUtils.targetId(command.resolvedServiceInfo)
                if (actorChannel.isClosedForSend) {
                    log.g().I(614).q("Cannot start discovery for resolved target %s, already shutting down.", targetId)
                    return
                }
                // The pending entry is dropped first, so a later sighting can start another
                // resolve.
                pendingResolutions.remove(targetId)
                val existing = discoveredTargets[targetId]
                if (existing != null) {
                    // This TargetInfo is shared with the running discover job, so updating its
                    // value points that job's next request at the newly resolved service without a
                    // restart.
                    existing.targetInfo.value = command.resolvedServiceInfo
                    // With the rediscovery flag, the discover job is replaced by a new one;
                    // without it, the running job is left alone.
                    if (DiscoveryFlags.isRediscoveryEnabled()) {
                        existing.job.cancel()
                        val wakeups = Channel<Unit>(Channel.CONFLATED)
                        existing.job = startDiscoverJob(targetId, existing.targetInfo, wakeups)
                        log.e().I(612).q("Actor: Resolved and updated existing %s.", targetId)
                        return
                    }
                    log.g().I(611).q("Actor: Ignoring NsdResolveSuccess, %s is already discovered.", targetId)
                    return
                }
                log.e().I(610).q("Actor: Resolved target %s. Starting discover job.", targetId)
                val targetInfo = TargetInfo(command.resolvedServiceInfo)
                // Conflated, so several wake-ups sent before the job reads them collapse into one.
                val wakeups = Channel<Unit>(Channel.CONFLATED)
                val discoverJob = startDiscoverJob(targetId, targetInfo, wakeups)
                // A fresh target starts with no metadata and not lost, so it is announced only
                // when its first /Discover succeeds.
                discoveredTargets[targetId] = DiscoveredTarget(targetId, targetInfo, discoverJob, wakeups, null, false)
            }
            is DiscoverRequestSuccessAction -> {
                val discoveredTarget = discoveredTargets[command.targetId]
                if (discoveredTarget != null) {
                    // Deduplication is skipped when the resolved service has no host.
                    val host = discoveredTarget.targetInfo.info.host
                    if (host != null) {
                        // Any other tracked, non-lost target on the same host is reported lost as
                        // a stale duplicate, unless it has a transfer on record. Example: ids 7
                        // and 9 both resolve to one host; when 9's /Discover succeeds, 7 becomes
                        // lost and is reported.
                        for (other in discoveredTargets.values.toList()) {
                            if (other.id != command.targetId && !other.lost && other.targetInfo.info.host == host) {
                                if (activeTransfers.containsKey(other.id)) {
                                    log.g().I(609).A("Found duplicate target %s for %s (IP: %s), but it has an active transfer. Skipping dedup.", other.id, command.targetId, host)
                                    continue
                                }
                                log.e().I(608).A("Found duplicate target %s for %s (IP: %s). Marking old target as lost.", other.id, command.targetId, host)
                                discoveredTargets[other.id] = other.copy(lost = true)
                                reportTargetLost(other.id, true)
                            }
                        }
                    }
                    // Deduplication runs even when this success is then ignored because the target
                    // already has metadata and is not lost. A lost target with metadata passes
                    // this check and is revived.
                    if (!discoveredTarget.lost && discoveredTarget.result != null) {
                        log.e().I(607).q("Actor: Ignoring DiscoverRequestSuccess event. Discover already succeeded for %s", command.targetId)
                        return
                    }
                    log.e().I(605).q("Actor: Discover succeeded for %s", command.targetId)
                    // Stores the new metadata and clears lost.
                    discoveredTargets[command.targetId] = discoveredTarget.copy(result = command.metadata, lost = false)
                    // A target with any transfer on record, finished or not, is not announced
                    // again.
                    if (activeTransfers[command.targetId] == null) {
                        val shareTarget = command.metadata.toRequest(command.targetId, false).build()
                        log.e().I(606).q("Reporting target found, id: %s", shareTarget.a)
                        callbacks?.targetListener?.a(shareTarget)
                    }
                }
            }
            is DiscoverRequestLostAction -> {
                val targetId = command.targetId
                log.e().I(603).q("Actor: discover request lost for target %s", targetId)
                val discoveredTarget = discoveredTargets[targetId]
                // Posted by the keep-alive loop when a ping fails. The target stays tracked but
                // lost, and it is reported only if no unfinished transfer holds it.
                if (discoveredTarget != null) {
                    discoveredTargets[targetId] = discoveredTarget.copy(lost = true)
                    reportTargetLost(targetId, true)
                } else {
                    log.g().I(604).q("Actor: No discovered target found for %s", targetId)
                }
            }
            is NsdServiceLostAction -> {
                val targetId = MimeUtils.targetId(command.serviceInfo)
                log.e().I(600).q("Actor: NSD service lost for target %s", targetId)
                // Any resolve still running for the service is cancelled first.
                pendingResolutions.remove(targetId)?.job?.cancel()
                // With the rediscovery flag, the running discover job is left alone and the target
                // is only marked lost. Without it, the job is replaced by a fresh one on a new
                // rendezvous channel before the target is marked lost.
                if (DiscoveryFlags.isRediscoveryEnabled()) {
                    val discoveredTarget = discoveredTargets[targetId]
                    if (discoveredTarget != null) {
                        discoveredTargets[targetId] = discoveredTarget.copy(lost = true)
                        reportTargetLost(targetId, true)
                        return
                    }
                    log.g().I(602).q("Actor: No discovered target found for %s", targetId)
                    return
                }
                val discoveredTarget = discoveredTargets[targetId]
                if (discoveredTarget != null) {
                    discoveredTarget.job.cancel(CancellationException("target lost"))
                    val wakeups = Channel<Unit>()
                    discoveredTargets[targetId] = discoveredTarget.copy(job = startDiscoverJob(targetId, discoveredTarget.targetInfo, wakeups), channel = wakeups, lost = true)
                    reportTargetLost(targetId, true)
                    return
                }
                log.g().I(601).q("Actor: No discovered %s to lose", targetId)
            }
            is ResetAction -> {
                log.g().I(599).o("Actor: Handling NSD start discovery failure. Stopping all discovery activities.")
                // Not retained and not silent, so discovered targets are marked lost with
                // notification and tombstones are ejected.
                stopDiscovery(false, false, false)
                discoveryState.value = DiscoveryState.IDLE
            }
            is InitiateTransferAction -> {
                val targetId = command.shareTarget.a
                var discovered = discoveredTargets[targetId]
                var ipv6 = discovered?.targetInfo?.info?.let { MimeUtils.ipv6Address(it) }
                log.e().I(592).A("InitiateTransfer for target %s, ipv6: %s, discoveredTarget: %s", targetId, ipv6, discovered)
                if (actorChannel.isClosedForSend) {
                    log.g().I(598).q("Cannot send to target %s, already shutting down.", targetId)
                    return
                }
                // A send to a tombstoned target revives it as lost but with its stored metadata,
                // which is enough for the result check below to pass.
                if (discovered == null) {
                    val tombstone = tombstones.remove(targetId)
                    if (tombstone != null) {
                        log.e().I(597).q("Initiating transfer to tombstoned target %s. Reviving.", targetId)
                        tombstone.ejectionJob.cancel()
                        discovered = createDiscoveredTarget(tombstone, true)
                        discoveredTargets[targetId] = checkNotNull(discovered)
                        ipv6 = discovered?.targetInfo?.info?.let { MimeUtils.ipv6Address(it) }
                    }
                }
                // Without metadata the send fails at once through the command's own callback with
                // a TransferProgressTracker(1007) update, and nothing is recorded.
                if (discovered?.result == null) {
                    log.g().I(596).q("Cannot send to target %s, discovery not complete or target not found.", targetId)
                    command.onTransferUpdate.a(command.shareTarget, TransferProgressTracker(1007).buildMetadata())
                    return
                }
                val transferId = UUID.randomUUID().toString()
                // In async mode, an unfinished earlier transfer to the same target is cancelled,
                // along with its content job, and its httpSender context is ended before the new
                // one begins. In sync mode, the new entry overwrites the old one.
                if (DebugFlags.isAsyncTransferEnabled()) {
                    val previous = activeTransfers[targetId]
                    if (previous != null && !previous.finished) {
                        log.g().I(595).y("StartTransfer: Cancelling previous unfinished transfer %s for target %s", previous.transferId, targetId)
                        previous.job.cancel()
                        previous.content.cancel()
                        val previousIpv6 = discoveredTargets[targetId]?.targetInfo?.info?.let { MimeUtils.ipv6Address(it) }
                        httpSender.endTransfer(previous.transferId, previousIpv6 ?: ANY_ADDRESS)
                    }
                }
                // The transfer context is opened before content is prepared, which is why the
                // failure branch below ends it again.
                httpSender.startTransfer(transferId, ipv6 ?: ANY_ADDRESS)
                // Async mode prepares content in a child job on mainContext. Sync mode prepares it
                // here on the command queue, so the queue waits until the attachments are ready.
                val content: Deferred<ShareContent> = if (DebugFlags.isAsyncTransferEnabled()) {
                    scope.async(mainContext + CoroutineName("snd_prov.share_content")) { Lambdas.scoped(SharingTaskContinuation(this@NsdSendProvider, command, null, 11))(this) as ShareContent }
                } else {
                    val shareContent = try {
                        // A missing discoveryOptions throws IllegalStateException here, which the
                        // generic catch turns into an ended transfer and a 1007 update.
                        checkNotNull(discoveryOptions)
                        command.shareTarget.run { AttachmentHelper.prepareAttachments(context, fileAttachments + textAttachments + folderAttachments) }
                    } catch (e: CancellationException) {
                        log.e().g(e).I(593).q("Share content generation was cancelled for %s", command.shareTarget.a)
                        throw e
                    } catch (e: Exception) {
                        log.f().g(e).I(594).q("Failed to create share content for %s", command.shareTarget.a)
                        httpSender.endTransfer(transferId, ipv6 ?: ANY_ADDRESS)
                        command.onTransferUpdate.a(command.shareTarget, TransferProgressTracker(1007).buildMetadata())
                        return
                    }
                    CompletableDeferred(shareContent)
                }
                // Unbounded channel shared by the send job and TransferUpdateJob, created before
                // either starts.
                val updates = Channel<Any>(Channel.UNLIMITED)
                val target = checkNotNull(discovered)
                val sendJob = startSendJob(target, command.localDeviceName, content, updates, transferId)
                scope.launch(CoroutineName("snd_prov.tx_upd")) { Lambdas.scoped(TransferUpdateJob(ChannelUnion.channel(updates), command, this@NsdSendProvider, transferId, null))(this) }
                // Recorded after both jobs are launched; the entry starts unfinished.
                activeTransfers[targetId] = ActiveTransfer(targetId, command.shareTarget, sendJob, transferId, command.onTransferUpdate, false, content)
            }
            is TransferCompleteEvent -> {
                val transfer = activeTransfers[command.targetId]
                if (transfer == null) {
                    log.g().I(591).q("Received TransferComplete for unknown target %s", command.targetId)
                    return
                }
                // In async mode, a completion carrying another transfer id belongs to a transfer
                // that was replaced. Only that old httpSender context is ended, and the current
                // entry stays untouched.
                if (DebugFlags.isAsyncTransferEnabled() && transfer.transferId != command.transferId) {
                    log.g().I(590).A("Received TransferComplete for target %s, but transferId mismatch (expected %s, got %s). Cleaning up old context and ignoring.", command.targetId, transfer.transferId, command.transferId)
                    val address = discoveredTargets[command.targetId]?.targetInfo?.info?.let { MimeUtils.ipv6Address(it) }
                    httpSender.endTransfer(command.transferId, address ?: ANY_ADDRESS)
                    return
                }
                val discovered = discoveredTargets[command.targetId]
                val address = discovered?.targetInfo?.info?.let { MimeUtils.ipv6Address(it) }
                log.e().I(589).A("Actor handling TransferComplete for %s, ipv6: %s, discoveredTarget: %s", command.targetId, address, discovered)
                // The transfer is marked finished rather than removed; reportTargetLost removes it
                // only if the target is already lost.
                httpSender.endTransfer(transfer.transferId, address ?: ANY_ADDRESS)
                activeTransfers[command.targetId] = transfer.copy(finished = true)
                reportTargetLost(command.targetId, true)
            }
            is CancelTransferAction -> {
                val transfer = activeTransfers[command.shareTarget.a]
                if (transfer != null) {
                    log.e().I(588).q("Actor: Cancelling transfer for %s", command.shareTarget.a)
                    // Without the async flag, only the send job is cancelled; the callback,
                    // httpSender and the entry's finished flag are left as they are.
                    transfer.job.cancel()
                    if (DebugFlags.isAsyncTransferEnabled()) {
                        transfer.content.cancel()
                        transfer.callback.a(transfer.target, TransferProgressTracker(1009).buildMetadata())
                        val address = discoveredTargets[command.shareTarget.a]?.targetInfo?.info?.let { MimeUtils.ipv6Address(it) }
                        httpSender.endTransfer(transfer.transferId, address ?: ANY_ADDRESS)
                        activeTransfers[command.shareTarget.a] = transfer.copy(finished = true)
                        reportTargetLost(command.shareTarget.a, true)
                    }
                }
            }
            is EjectFromTombstoneAction -> {
                // A tombstone already removed by a revival makes this a no-op. reportTargetLost
                // then calls the listener only if a lost entry with metadata is still in
                // discoveredTargets.
                if (tombstones.remove(command.targetId) != null) {
                    log.e().I(587).q("Ejecting target %s from tombstone.", command.targetId)
                    reportTargetLost(command.targetId, true)
                }
            }
            is ShutdownAction -> {
                log.e().I(585).o("Actor: Shutting down.")
                // Silent stop with shuttingDown set. It is skipped entirely when discovery is not
                // running, as stopDiscovery returns early.
                stopDiscovery(false, true, true)
                for (transfer in activeTransfers.values) {
                    log.g().I(586).r("Cancelling active transfer %s during shutdown.", transfer.transferId)
                    transfer.job.cancel(CancellationException("Provider shutdown"))
                    if (DebugFlags.isAsyncTransferEnabled()) {
                        transfer.content.cancel(CancellationException("Provider shutdown"))
                    }
                }
                activeTransfers.clear()
                // The final step runs under NonCancellable, so it completes even if the queue's
                // coroutine is being cancelled.
                withContext(NonCancellable) { Lambdas.scoped(SuspendTask(this@NsdSendProvider, null, 5))(this) }
                // Cancelling the channel discards any commands still buffered.
                actorChannel.cancel()
                discoveryState.value = DiscoveryState.SHUTDOWN
            }
        }
    }

    /**
     * Keeps a discovered target alive by pinging /Discover every 15 seconds plus jitter. The first
     * failed ping posts DiscoverRequestLostAction and ends the loop, while successful pings only
     * log.
     */
    suspend fun runKeepAliveRequests(targetId: Long, targetInfo: TargetInfo, wakeups: ReceiveChannel<Unit>) {
        // An endless sequence of the same 15-second timeout, so the interval never grows here.
        val delays = generateSequence { timeout }.iterator()
        log.d().I(627).q("Starting /Discovery requests for %s", targetId)
        while (currentCoroutineContext().isActive) {
            val client = MimeUtils.createHttpClient(Duration.ofSeconds(5L), clientOptions)
            try {
                log.b().I(628).q("Pinging /Discover for target %s", targetId)
                val response = discover(client, targetInfo.info).getOrNull()
                if (response == null) {
                    log.e().I(633).q("Can no longer find target %s", targetId)
                    if (!actorChannel.trySend(DiscoverRequestLostAction(targetId)).isSuccess) {
                        log.f().I(634).o("Error sending DiscoverRequestLost.")
                    }
                    log.d().I(635).q("/Discovery result for %s does not match, stopping", targetId)
                    return
                }
                log.b().I(629).q("Keeping alive target %s", targetId)
            } finally {
                closeClient(client)
            }
            val waitTime = delays.next() + RandomSource.instance.nextJitterMillis().milliseconds
            log.b().I(630).r("Waiting %s before next /Discover attempt.", waitTime)
            if (!DiscoveryFlags.isRediscoveryEnabled()) {
                if (withTimeoutOrNull(waitTime) { Lambdas.scoped(SuspendBody(Backoff.of(wakeups), null, 6))(this) } == null) {
                    log.d().I(632).r("Finished waiting %s before next /Discover attempt.", waitTime)
                } else {
                    log.d().I(631).o("Received request to immediately start next /Discover attempt.")
                }
            } else {
                delay(waitTime)
            }
        }
    }

    /**
     * The first build's listener resumes with the result boxed as Result2 (a resolved service, or a
     * failure), and ResolveTargetCoroutine reads the raw value, so this unboxes it.
     */
    suspend fun resolveService(info: NsdServiceInfo): Any? =
        (suspendCoroutineUninterceptedOrReturn<Any?> { uCont ->
            val continuation = CancellableContinuation(uCont.intercepted(), 1)
            continuation.A()
            val listener = NsdResolveListener(continuation)
            var started = false
            // Without local network access, no resolve is attempted and the caller receives an
            // IOException failure straight away.
            if (!nsdHelper.isLocalNetworkAccessAllowed()) {
                NsdManagerCompat.logger.g().I(237).o("Bypassing resolveService because ACCESS_LOCAL_NETWORK is missing.")
            } else {
                try {
                    // Only IllegalArgumentException from the platform call is caught; it counts as
                    // not started.
                    nsdHelper.nsdManager.resolveService(info, listener)
                    NsdManagerCompat.logger.e().I(235).o("Started nsd resolve service successfully.")
                    started = true
                } catch (e: IllegalArgumentException) {
                    NsdManagerCompat.logger.e().I(236).o("Failed to start nsd resolve service.")
                }
            }
            // isActive guards against resuming a continuation that was already cancelled or
            // resumed.
            if (!started && continuation.isActive) {
                continuation.resumeWith(Result.success(Result2(CollectionUtils.createFailure(IOException("Failed to enqueue NSD resolve request for $info")))))
            }
            // Registered even after an early failure resume. On cancellation, the handler gets the
            // service, this provider and the listener.
            continuation.invokeOnCancellation { ResolveCancelHandler(info, this, listener).apply(it) }
            continuation.n()
        } as Result2).value

    /**
     * Runs AskRequestSender on mainContext and returns its raw result unchanged.
     */
    suspend fun sendShareRequest(client: eky, info: NsdServiceInfo, text: String, content: ShareContent, transferId: String): Any? {
        return withContext(mainContext) { Lambdas.scoped(AskRequestSender(info, this@NsdSendProvider, text, content, transferId, client, null))(this) }
    }

    suspend fun discover(client: eky, info: NsdServiceInfo): Result<DeviceMetadata> {
        // DiscoverRequestSender answers its raw result boxed as Result2 (dol): a DeviceMetadata or a failure.
        val result = (withContext(mainContext) { Lambdas.scoped(DiscoverRequestSender(info, this@NsdSendProvider, client, null))(this) } as Result2).value
        // Example: a raw failure yields Result.failure with its exception. Any other value is cast
        // to DeviceMetadata, so a value of another type throws ClassCastException here.
        return Result2.exceptionOrNull(result)?.let { Result.failure(it) } ?: Result.success(result as DeviceMetadata)
    }

    /**
     * Runs UploadSender on mainContext with the given listener and returns its raw result.
     */
    suspend fun uploadShareContent(client: eky, info: NsdServiceInfo, content: ShareContent, listener: dry, transferId: String): Any? {
        return withContext(mainContext) { Lambdas.scoped(UploadSender(info, this@NsdSendProvider, content, listener, transferId, client, null))(this) }
    }

    /**
     * Queues ShutdownAction, then closes the channel so later calls fail with an error, then waits
     * for the command queue to finish. A second call fails its trySend and returns at once without
     * waiting.
     */
    suspend fun shutdownAsync() {
        log.e().I(638).o("API: shutdownAsync() called.")
        if (!actorChannel.trySend(ShutdownAction.INSTANCE).isSuccess) {
            log.f().I(640).o("Failed to shutdown. Actor channel is likely closed.")
            return
        }
        actorChannel.close()
        actorJob.join()
        log.e().I(639).o("API: shutdownAsync() completed.")
    }

    /**
     * retainTargets keeps BLE advertising running, passes true to httpSender.stopDiscovery and
     * tombstones targets with metadata for 60 s instead of dropping them. silent marks discovered
     * targets lost without calling listeners. shuttingDown is passed to httpSender only. Returns
     * early unless DISCOVERING.
     */
    suspend fun stopDiscovery(retainTargets: Boolean, silent: Boolean, shuttingDown: Boolean) {
        if (discoveryState.value != DiscoveryState.DISCOVERING) {
            log.e().I(653).o("stopDiscovery() called but not discovering.")
            return
        }
        log.e().I(649).o("stopDiscovery() stopping.")
        // Only logs; nothing else depends on this check.
        if (FeatureFlags.DiscoveryFlags.isChannelHoppingSupported() && activeTransfers.isEmpty()) {
            log.e().I(652).o("Channel hopping is supported, stop tracking STA network changes while discovery is stopped.")
        }
        if (!retainTargets) {
            val session = advertiser
            if (session != null) {
                val callback = WakeupCallbacks.callback
                try {
                    session.advertiser.stopAdvertising(callback)
                } catch (e: Exception) {
                    BluetoothLeAdvertiserCompat.logger.g().g(e).I(190).o("stopAdvertising failed.")
                }
            }
        }
        if (!nsdHelper.stopServiceDiscovery(discoveryListener)) {
            log.g().I(651).o("Failed to enqueue NSD stopServiceDiscovery request.")
        }
        httpSender.stopDiscovery(shuttingDown || retainTargets)
        // Resolve jobs are cancelled and forgotten in every mode.
        for (pending in pendingResolutions.values) {
            pending.job.cancel()
        }
        pendingResolutions.clear()
        // Iterates a copy because entries are replaced inside the loop.
        for (target in discoveredTargets.values.toList()) {
            target.job.cancel()
            if (retainTargets && target.result != null) {
                // A kept target's entry stays in discoveredTargets with its job cancelled,
                // alongside its new tombstone.
                moveToTombstone(target, Duration.ofMillis(60000L))
                continue
            }
            discoveredTargets[target.id] = target.copy(lost = true)
            reportTargetLost(target.id, !silent)
        }
        // Example: a mode 4 update (retain, not silent) returns here, so discoveredTargets and
        // tombstones both survive. StopEvent (not retain, silent) and ResetAction go on to clear
        // the map and eject tombstones.
        if (retainTargets && !silent) {
            return
        }
        discoveredTargets.clear()
        if (!retainTargets) {
            // Runs after discoveredTargets is cleared, so reportTargetLost finds no metadata for
            // these ids. It removes only finished transfers and calls no listener.
            for (tombstone in tombstones.values.toList()) {
                tombstone.ejectionJob.cancel()
                if (tombstones.remove(tombstone.targetId) != null) {
                    log.e().I(650).q("Ejecting target %s from tombstone.", tombstone.targetId)
                    reportTargetLost(tombstone.targetId, true)
                }
            }
        }
    }

    /**
     * Returns 13 when the channel no longer accepts commands and 0 otherwise. For options that do
     * not request discovery, it then suspends until discoveryState reads IDLE, which returns
     * immediately if it already does.
     */
    suspend fun updateAsync(options: DiscoveryOptions): Int {
        log.e().I(654).r("API: updateAsync() called with options: %s", options)
        if (!actorChannel.trySend(UpdateOptionsEvent(options)).isSuccess) {
            log.f().I(655).o("Failed to update discovery options. Actor channel is likely closed.")
            return 13
        }
        if (!isDiscoveryRequested(options)) {
            discoveryState.first { it == DiscoveryState.IDLE }
        }
        return 0
    }

    /**
     * Cancels the client's calls, shuts down its dispatcher's executor and evicts pooled
     * connections, so a per-attempt client leaves no threads or sockets behind.
     */
    fun closeClient(client: eky) {
        client.dispatcher.cancelAll()
        client.dispatcher.executorService.shutdown()
        client.connectionPool.evictAll()
        log.e().I(573).o("Closed OkHttpClient")
    }

    /**
     * Reads the state and the four maps from the calling thread, outside the command queue. It
     * prints each entry's toString under a header that shows the map's size.
     */
    fun dumpState(printWriter: PrintWriter) {
        printWriter.println("## HttpSendProvider State Dump ##")
        printWriter.println("State: " + discoveryState.value)
        printWriter.println("Discovery Options: " + discoveryOptions)
        val f = pendingResolutions
        printWriter.println("\n--- Pending Resolution (" + f.size + ") ---")
        val it = f.values.iterator()
        while (it.hasNext()) {
            printWriter.println(it.next())
        }
        val f2 = discoveredTargets
        printWriter.println("\n--- Discovered Targets (" + f2.size + ") ---")
        val it2 = f2.values.iterator()
        while (it2.hasNext()) {
            printWriter.println(it2.next())
        }
        val f3 = tombstones
        printWriter.println("\n--- Tombstone Targets (" + f3.size + ") ---")
        val it3 = f3.values.iterator()
        while (it3.hasNext()) {
            printWriter.println(it3.next())
        }
        val f4 = activeTransfers
        printWriter.println("\n--- Active Transfers (" + f4.size + ") ---")
        val it4 = f4.values.iterator()
        while (it4.hasNext()) {
            printWriter.println(it4.next())
        }
        printWriter.println("#################################\n")
    }

    /**
     * Only queues StartEvent with the four listeners bundled into SendCallbacks. A closed channel
     * is logged, and nothing else reports the failure.
     */
    fun start(options: DiscoveryOptions, targetListener: dry, transferListener: dry, statusListener: dry, optionsCallback: dsd?) {
        log.e().I(641).r("API: start() called with options: %s", options)
        if (!actorChannel.trySend(StartEvent(options, SendCallbacks(targetListener, transferListener, statusListener, optionsCallback))).isSuccess) {
            log.f().I(642).o("Failed to start discovery. Actor channel is likely closed.")
        }
    }

    /**
     * After StopEvent is queued, the caller's thread blocks in runBlocking until that suspending
     * body finishes. If queuing fails, it returns without blocking.
     */
    override fun stop() {
        log.e().I(647).o("API: stop() called.")
        if (!actorChannel.trySend(StopEvent).isSuccess) {
            log.f().I(648).o("Failed to stop discovery. Actor channel is likely closed.")
        } else {
            runBlocking { Lambdas.scoped(SuspendBody(this@NsdSendProvider, null, 8))(this) }
        }
    }

    /**
     * Returns 13 if the cancel could not be queued and 0 otherwise; the cancel itself runs later
     * on the queue.
     */
    fun cancelAsync(shareTarget: ShareTarget): Any {
        log.e().I(569).q("API: cancelAsync() called for target %s", shareTarget.a)
        if (!actorChannel.trySend(CancelTransferAction(shareTarget)).isSuccess) {
            log.f().I(570).o("Failed to cancel transfer. Actor channel is likely closed.")
            return 13
        }
        return 0
    }

    /**
     * Returns 13 or 0 like cancelAsync. text travels as the command's localDeviceName and reaches
     * the send job as its text.
     */
    fun send(text: String, shareTarget: ShareTarget, callback: Function2): Int {
        log.e().I(636).q("API: send() called for target %s", shareTarget.a)
        if (!actorChannel.trySend(InitiateTransferAction(shareTarget, text, callback)).isSuccess) {
            log.f().I(637).o("Failed to initiate send. Actor channel is likely closed.")
            return 13
        }
        return 0
    }

    // TransferSession under the names its Java callers use.
    override suspend fun resumeSession(): Any? = shutdownAsync()

    /**
     * Only queues new options and returns updateAsync's code; no transfer starts here.
     */
    override suspend fun startTransfer(options: DiscoveryOptions): Any? = updateAsync(options)

    override fun dump(writer: PrintWriter) = dumpState(writer)

    /**
     * Listeners are passed by position: shouldRetry becomes the target listener, onTargetSelected
     * becomes the transfer listener that also hears lost targets, and onFinished becomes the
     * status listener.
     */
    override fun beginSend(options: DiscoveryOptions, shouldRetry: dry, onTargetSelected: dry, onFinished: dry, onComplete: dsd) =
        start(options, shouldRetry, onTargetSelected, onFinished, onComplete)

    /**
     * Cancels the target's transfer and returns cancelAsync's code.
     */
    override fun sendTarget(target: ShareTarget): Any = cancelAsync(target)

    /**
     * Starts a send. targetId is passed as send's text, which becomes the local device name.
     */
    override fun addTarget(targetId: String, target: ShareTarget, callback: Function2): Int = send(targetId, target, callback)

    /**
     * Shared logger, accessors for Java callers, and helpers for building HTTP requests.
     */
    companion object {
        @JvmField
        val log: cmg = cmg.k("com/google/android/mosey/provider/HttpSendProvider")

        @JvmStatic
        fun getLog(): cmg = log

        @JvmStatic
        fun getContext(provider: NsdSendProvider): Context = provider.context

        @JvmStatic
        fun getMainContext(provider: NsdSendProvider): CoroutineContext = provider.mainContext

        @JvmStatic
        fun getIoContext(provider: NsdSendProvider): CoroutineContext = provider.ioContext

        @JvmStatic
        fun getActiveSends(provider: NsdSendProvider): Map<Long, ActiveTransfer> = provider.activeTransfers

        @JvmStatic
        fun getTargets(provider: NsdSendProvider): Map<Long, DiscoveredTarget> = provider.discoveredTargets

        // Returns the one HttpClientOptions that every per-attempt client is built with.
        @JvmStatic
        fun getStateLock(): HttpClientOptions = clientOptions

        // Base interval of runKeepAliveRequests.
        val timeout = 15.seconds

        /** [timeout] for Java, which holds a Duration as its raw long. */
        @JvmStatic
        @JvmName("timeout")
        fun timeoutValue(): kotlin.time.Duration = timeout

        // Unspecified IPv6 address, used when a target's own address is unknown.
        private val ANY_ADDRESS = InetAddress.getByName("::") as Inet6Address

        private val clientOptions = HttpClientOptions()

        /** The service a discover job polls, which the actor replaces when the peer resolves again. */
        private val TargetInfo.info: NsdServiceInfo
            get() = value as NsdServiceInfo

        // Example: mode 4 does not count as requested, so an update to it stops discovery with
        // targets kept. Mode 1 during a QR-code session does not count either, and an update to it
        // stops discovery without keeping targets.
        private fun isDiscoveryRequested(options: DiscoveryOptions): Boolean {
            // Discovery counts as requested only for mode 1 while no QR-code session is ongoing.
            return options.mode == 1 && !options.hasOngoingQrCodeSession
        }

        // Serializes the message into an in-memory Okio buffer and returns an immutable snapshot
        // of its bytes. The buffer is closed by use, and an IOException from the writer
        // propagates.
        @JvmStatic
        @Throws(IOException::class)
        fun readBodyBytes(message: EncodableMessage): okio.ByteString {
            return okio.Buffer().use { buffer ->
                MessageWriter.write(message, buffer.outputStream())
                buffer.snapshot()
            }
        }

        // Sets the URL and an explicit Host header of host and port. A host containing a colon, as
        // an IPv6 literal does, is wrapped in brackets so the port separator stays unambiguous.
        @JvmStatic
        fun applyEndpointHeaders(builder: Request.Builder, endpoint: eku) {
            val url = endpoint.url
            builder.url(url)
            val host = url.host
            builder.header("Host", (if (host.contains(":")) "[$host]" else host) + ":" + url.port)
        }
    }
}
