/*
 * Finds peers by browsing NSD services while a BLE advertisement is broadcast, confirms each peer
 * with HTTP /Discover requests, and starts and tracks transfers to confirmed peers. NSD listener
 * events, background jobs and public calls all post ProviderCommand values into the commands
 * channel. The target maps are changed one command at a time in handleCommand. A target moves from
 * pendingResolves (NSD resolve running) to discoveredTargets (a /Discover job pinging it). When
 * discovery stops while advertising continues, it moves on to tombstones until it is ejected or
 * revived. Found and lost targets are reported through the DiscoveryCallback, and shutdown posts
 * Shutdown and then waits for the actor to finish.
 */
package unnamed

import android.bluetooth.le.AdvertiseData
import android.bluetooth.le.AdvertiseSettings
import android.content.Context
import android.net.nsd.NsdServiceInfo
import android.os.ParcelUuid
import java.io.EOFException
import java.io.IOException
import java.time.Duration
import java.util.LinkedHashMap
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okio.Buffer
import okio.ByteString

/**
 * Discovers remote targets over NSD and BLE advertising and manages transfers to them.
 *
 * All mutable target state (pending resolves, discovered targets, tombstones and active transfers) is only touched
 * by [handleCommand], which a single actor coroutine runs for every [ProviderCommand] sent through [commands].
 */
class NsdDiscoveryManager(
    @JvmField val context: Context,
    private val session: SendSession,
    parentScope: CoroutineScope,
    @JvmField val ioContext: CoroutineContext,
    private val serialContext: CoroutineContext,
) {
    /**
     * Set by Initialize and UpdateDiscoveryOptions and cleared by Stop; SendToTarget checks it
     * inside its try block, so a null value ends that send with status 1007 instead of throwing
     * out of the actor.
     */
    @JvmField var discoveryOptions: DiscoveryOptions? = null
    /**
     * Receives onEndpointFound and onEndpointLost; after Stop it is null and every report is
     * dropped by the safe call.
     */
    private var discoveryCallback: DiscoveryCallback? = null
    /**
     * Adding a fresh SupervisorJob replaces the parent's Job in this context, so one failing
     * resolve, discover or transfer job does not cancel the others; these jobs are also not
     * children of parentScope's job.
     */
    private val scope: CoroutineScope = parentScope + SupervisorJob()
    @JvmField val lazyDependency: Lazy<Any?> = lazy(LazyInitializer(this, 13))
    /**
     * Moves IDLE to DISCOVERING on Initialize or an update that requests discovery, back to IDLE
     * on Stop, non-requesting updates or NSD start failure, and to SHUTDOWN last; startDiscovery
     * and stopDiscovery use it to make repeated calls no-ops.
     */
    @JvmField val state: MutableStateFlow<ProviderState> = MutableStateFlow(ProviderState.IDLE)
    /**
     * Unlimited capacity means trySend from listeners and background jobs fails only once the
     * channel is closed or cancelled, which each sender checks and logs.
     */
    @JvmField val commands: Channel<ProviderCommand> = Channel(Channel.UNLIMITED)

    // Targets whose NSD service info is still being resolved.
    @JvmField val pendingResolves: MutableMap<Long, PendingResolve> = LinkedHashMap()

    // Resolved targets, with the job that keeps pinging their /Discover endpoint.
    @JvmField val discoveredTargets: MutableMap<Long, DiscoveredTarget> = LinkedHashMap()

    // Targets that dropped out of discovery; kept until their expiry job ejects them.
    @JvmField val tombstones: MutableMap<Long, TombstonedTarget> = LinkedHashMap()

    // Transfers in progress, keyed by target id.
    @JvmField val activeTransfers: MutableMap<Long, ActiveTransfer> = LinkedHashMap()

    /**
     * Its startDiscovery and stopDiscovery return false when the request could not be enqueued;
     * its nsdManager is also used by resolveService.
     */
    @JvmField val nsdHelper = NsdHelper(context)
    /**
     * Its current device info is attached to the DiscoveryStarted command sent when discovery
     * begins.
     */
    private val deviceInfoSource = DeviceInfoSource(context, parentScope)
    private val advertiser: Lazy<Any?> = lazy(LazyInitializer(this, 14))
    /**
     * The same callback instance is passed to startAdvertising and stopAdvertising, since Android
     * identifies the advertisement to stop by its callback.
     */
    private val advertiseCallback = BleAdvertiseCallback()
    /**
     * One listener instance is used for both starting and stopping NSD discovery, so the stop call
     * matches the earlier start.
     */
    private val discoveryListener = NsdDiscoveryListener(this)
    /**
     * The actor runs in serialContext only when strictActorState is on; it is launched in
     * parentScope rather than scope, and shutdownAsync joins it.
     */
    private val actorJob: Job = parentScope.launch(
        (if (!SendFlags.strictActorState()) EmptyCoroutineContext else serialContext) + CoroutineName("SendCmdQueue"),
        block = CommandLoopTask(this, null),
    )

    /**
     * Returns null when the lazy value is null, in which case startDiscovery and stopDiscovery
     * skip BLE entirely.
     */
    private fun bleAdvertiser(): BleAdvertiser? = advertiser.value as BleAdvertiser?

    private fun tombstoneTarget(tombstone: TombstonedTarget, isLost: Boolean): DiscoveredTarget =
        DiscoveredTarget(
            tombstone.targetId,
            valueRefOf(tombstone.serviceInfo),
            null,
            Channel<Unit>(),
            tombstone.metadata,
            isLost,
        )

    /**
     * Unlike tombstoneTarget, this builds a live target with a fresh rendezvous wake-up channel
     * and a newly launched discover job. isLost defaults to true, so a revived target that gets a
     * DiscoverRequestSuccess passes the duplicate check there and is reported found again.
     */
    private fun reviveTombstone(tombstone: TombstonedTarget, isLost: Boolean = true): DiscoveredTarget {
        // The new ValueRef is shared with the discover job, so a later NsdResolveSuccess that sets
        // it changes the address the running job pings.
        val serviceInfo = valueRefOf(tombstone.serviceInfo)
        val wakeUp = Channel<Unit>()
        val targetId = tombstone.targetId
        return DiscoveredTarget(
            targetId,
            serviceInfo,
            startDiscoverJob(targetId, serviceInfo, wakeUp),
            wakeUp,
            tombstone.metadata,
            isLost,
        )
    }

    /**
     * Launches the per-target /Discover job and returns it so the caller can store it in
     * DiscoveredTarget.discoverJob and cancel it later.
     */
    private fun startDiscoverJob(
        targetId: Long,
        serviceInfo: ValueRef<NsdServiceInfo>,
        wakeUp: ReceiveChannel<Unit>,
    ): Job {
        val job = scope.launch(ioContext, block = DiscoverTargetTask(targetId, this, serviceInfo, wakeUp, null))
        // The completion handler runs however the job ends: normal return, failure or
        // cancellation.
        job.invokeOnCompletion(DiscoverJobCompletion(targetId, 0))
        return job
    }

    /**
     * The returned job is kept only inside the PendingResolve entry; NsdServiceLost and
     * stopDiscovery cancel it from there.
     */
    private fun startResolveJob(targetId: Long, serviceInfo: NsdServiceInfo): Job =
        scope.launch(ioContext, block = ResolveTargetTask(targetId, this, serviceInfo, null, 0))

    /**
     * Reports a target as lost once NSD no longer sees it and no transfer to it is running, then forgets its transfer.
     */
    private fun reportLostIfIdle(targetId: Long, reportLost: Boolean = true) {
        val tombstone = tombstones[targetId]
        val target = if (tombstone != null) {
            // A tombstoned target is read here only for its metadata, without a discover job; forcing isLost to
            // false means a tombstone alone never counts as NSD-lost, so a target still in its
            // tombstone window is not reported lost.
            tombstoneTarget(tombstone, false)
        } else {
            discoveredTargets[targetId]
        }
        val transfer = activeTransfers[targetId]
        // A target absent from both tombstones and discoveredTargets counts as lost; with no
        // transfer either, only the activeTransfers removal below happens, because there is no
        // metadata to report.
        val nsdLost = target?.isLost ?: true
        // Example: a lost target with a running transfer (isFinished false) is left alone;
        // TransferComplete marks the transfer finished and calls this method again, which then
        // reports it.
        val transferFinished = transfer == null || transfer.isFinished
        if (nsdLost && transferFinished) {
            // stopDiscovery passes false when isFinal, so the transfer entry is still dropped but
            // no lost event reaches the callback.
            if (reportLost) {
                logger.info().atSite(562).log(
                    "Reporting target %s as lost (NSD Lost: %s, Transfer Finished: %s)",
                    targetId,
                    nsdLost,
                    transferFinished,
                )
                val metadata = target?.metadata
                // A target without metadata was never reported found, so no lost event is sent for
                // it.
                if (metadata != null) {
                    val shareTarget = metadata.toShareTargetBuilder(targetId, false).build()
                    logger.info().atSite(563).log("Reporting target lost: %s", targetId)
                    discoveryCallback?.let { it.onEndpointLost(shareTarget) }
                }
            }
            // The entry is removed only when the target is lost and its transfer is absent or
            // finished.
            activeTransfers.remove(targetId)
        }
    }

    /**
     * Called when discovery is (re)requested, so tombstones recorded while discovery was off get
     * fresh expiry timers.
     */
    private fun retombstoneTargets() {
        logger.info().atSite(609).log("Handling discovery restart. Updating tombstone timers.")
        // Copied before clearing because moveToTombstone writes new entries back into tombstones
        // during the loop.
        val snapshot = tombstones.toMap()
        tombstones.clear()
        for (tombstone in snapshot.values) {
            // The old timer is cancelled first so it cannot eject the target under the new
            // duration.
            tombstone.expiryJob.cancel()
            val elapsedMillis = System.currentTimeMillis() - tombstone.tombstonedAtMillis
            // Example: a 5000 ms tombstone created 12000 ms ago gets 60000 − 12000 = 48000 ms; one
            // created 70000 ms ago gets 0; a 60000 ms tombstone gets 5000 ms.
            var remainingMillis = 5000L
            if (tombstone.duration.toMillis() == 5000L) {
                remainingMillis = (60000L - elapsedMillis).coerceAtLeast(0L)
            }
            logger.verbose().atSite(610).log(
                "Re-tombstoning target %s with new duration %sms",
                tombstone.targetId,
                remainingMillis,
            )
            // No discover job is started for the target; moveToTombstone records
            // the tombstone with its new duration.
            moveToTombstone(tombstoneTarget(tombstone, true), Duration.ofMillis(remainingMillis))
        }
    }

    /**
     * Targets without metadata are skipped and get no tombstone, since they were never reported
     * found.
     */
    private fun moveToTombstone(target: DiscoveredTarget, duration: Duration) {
        val metadata = target.metadata ?: return
        val targetId = target.targetId
        logger.info().atSite(612).log("Moving target %s to tombstone for %sms.", targetId, duration.toMillis())
        // The expiry job is launched in scope and stored in the tombstone so revival,
        // re-tombstoning or stopDiscovery can cancel it.
        val expiryJob = scope.launch(block = ManagerTask(duration, target, this, null, 3))
        // Any existing tombstone for this id is replaced by the new entry.
        tombstones[targetId] = TombstonedTarget(
            targetId,
            metadata,
            target.serviceInfo.value,
            System.currentTimeMillis(),
            duration,
            expiryJob,
        )
    }

    private fun startDiscovery() {
        // Makes a repeated start a no-op; the caller still sets state to DISCOVERING afterwards.
        if (state.value == ProviderState.DISCOVERING) {
            logger.info().atSite(636).log("startDiscovery() called but already in DISCOVERING state.")
            return
        }
        logger.info().atSite(633).log("startDiscovery() starting.")
        // The result of trySend is not checked here.
        session.commands.trySend(DiscoveryStarted(deviceInfoSource.deviceInfo.value))
        val settingsBuilder = AdvertiseSettings.Builder()
            .setAdvertiseMode(2)
            .setTxPowerLevel(3)
            .setConnectable(false)
            .setDiscoverable(false)
        settingsBuilder.setOwnAddressType(2)
        val settings = settingsBuilder.build()
        // Manufacturer-specific payload advertised under company id 76.
        val manufacturerData = ByteArray(20)
        manufacturerData[0] = 5
        manufacturerData[1] = 18
        manufacturerData[10] = 1
        RandomSource.instance.fillRandom(manufacturerData)
        val serviceUuid = ParcelUuid.fromString("0000fcf1-0000-1000-8000-00805f9b34fb")
        val data = AdvertiseData.Builder()
            .addManufacturerData(76, manufacturerData)
            .addServiceUuid(serviceUuid)
            .build()
        // With no advertiser, BLE advertising is skipped without a log and NSD discovery still
        // starts.
        val bleAdvertiser = bleAdvertiser()
        if (bleAdvertiser != null) {
            var started = false
            // Only NullPointerException and IllegalStateException from startAdvertising are caught
            // here.
            try {
                bleAdvertiser.advertiser.startAdvertising(settings, data, advertiseCallback)
                started = true
            } catch (e: NullPointerException) {
                BleAdvertiser.logger.warning().withCause(e).atSite(141)
                    .log("startAdvertising failed with NullPointerException.")
            } catch (e: IllegalStateException) {
                BleAdvertiser.logger.warning().withCause(e).atSite(142)
                    .log("startAdvertising failed with IllegalStateException.")
            }
            // A BLE failure is only logged; NSD discovery below proceeds regardless.
            if (!started) {
                logger.warning().atSite(635).log("Failed to start BLE advertising, advertiser not available.")
            }
        }
        // A failure to enqueue is only logged; the caller still moves state to DISCOVERING.
        if (!nsdHelper.startDiscovery(discoveryListener)) {
            logger.severe().atSite(634).log("Failed to enqueue NSD discoverServices request.")
        }
    }

    /** Pings the target's /Discover endpoint with backoff until it answers, then reports the success. */
    suspend fun discoverTarget(targetId: Long, serviceInfo: ValueRef<NsdServiceInfo>, wakeUp: ReceiveChannel<Unit>) {
        // The first element is 2500, each next one comes from BackoffStep(8), and each is mapped
        // by BackoffStep(9); the results are cast to kotlin.time.Duration below.
        val backoff = generateSequence(2500L, BackoffStep(8)).map(BackoffStep(9)).iterator()
        logger.debug().atSite(567).log("Starting /Discovery requests for %s", targetId)
        // The loop ends on cancellation or after the first successful response.
        while (coroutineContext.isActive) {
            // A new client with a 5 second timeout is built for each attempt and closed in the
            // finally block, so no connections carry over between attempts.
            val client = SendProviderHelper.createHttpClient(Duration.ofSeconds(5L), HTTP_CLIENT_OPTIONS)
            try {
                logger.verbose().atSite(568).log("Pinging /Discover for target %s", targetId)
                // A failed Result or null metadata both count as a miss and lead to another
                // attempt.
                val result = requestDiscover(client, serviceInfo.value)
                val metadata = result.getOrNull()
                if (metadata != null) {
                    logger.debug().atSite(573).log("Got successful discover response for target id: %s", targetId)
                    // trySend only fails once commands is closed or cancelled; the job still
                    // returns, so the success is then lost.
                    if (!commands.trySend(ProviderCommand.DiscoverRequestSuccess(targetId, metadata)).isSuccess) {
                        logger.severe().atSite(574).log("Failed to send DiscoverRequestSuccess.")
                    }
                    logger.debug().atSite(575).log("/Discovery result for %s does not match, stopping", targetId)
                    // Returns after the first success whether or not the command was queued.
                    return
                }
                logger.warning().atSite(569).log(
                    "Failed to discover target %s, will retry. Error: %s",
                    targetId,
                    result.exceptionOrNull()?.message,
                )
            } finally {
                closeHttpClient(client)
            }
            // The wait is the next backoff value plus random jitter, so the first wait starts from
            // the 2500-based value.
            val waitDuration = (backoff.next() as kotlin.time.Duration) +
                RandomSource.instance.nextJitterMillis().toDuration(DurationUnit.MILLISECONDS)
            logger.verbose().atSite(570).log("Waiting %s before next /Discover attempt.", waitDuration)
            // With the flag off, the wait ends early if the wake-up block finishes before the
            // timeout; withTimeoutOrNull returns null only when the full wait elapsed. With the
            // flag on, wakeUp is ignored because resolves restart the job instead.
            if (!SendFlags.restartDiscoverJobOnResolve()) {
                val woken = withTimeoutOrNull(waitDuration, SuspendTask(wakeUp, null, 7))
                if (woken == null) {
                    logger.debug().atSite(572).log("Finished waiting %s before next /Discover attempt.", waitDuration)
                } else {
                    logger.debug().atSite(571).log("Received request to immediately start next /Discover attempt.")
                }
            } else {
                delay(waitDuration)
            }
        }
    }

    /**
     * Depends on being called for one command at a time, which is why the maps and fields it
     * changes have no locking.
     */
    suspend fun handleCommand(command: ProviderCommand) {
        when (command) {
            is ProviderCommand.Initialize -> {
                val options = command.options
                // Options and callback are recorded even when discovery is not requested.
                discoveryOptions = options
                discoveryCallback = command.callback
                // Discovery only starts when mode is 1 and the options are not suspended; otherwise
                // this just records the options and callback.
                if (isDiscoveryRequested(options)) {
                    // Tombstones get new timers before discovery starts; this runs even when state
                    // is already DISCOVERING, where startDiscovery itself returns early.
                    retombstoneTargets()
                    startDiscovery()
                    state.value = ProviderState.DISCOVERING
                }
            }
            is ProviderCommand.UpdateDiscoveryOptions -> {
                val current = discoveryOptions
                // With no earlier options, discovery counts as not previously requested.
                val wasRequested = if (current != null) isDiscoveryRequested(current) else false
                val options = command.options
                val requested = isDiscoveryRequested(options)
                val mode = options.mode
                // Under strictActorState, an update that keeps an idle provider idle returns
                // before storing the new options, so discoveryOptions keeps its old value.
                if (SendFlags.strictActorState() && state.value == ProviderState.IDLE && !requested) {
                    logger.info().atSite(608)
                        .log("Ignoring UpdateDiscoveryOptions: already IDLE and no discovery requested.")
                    return
                }
                discoveryOptions = options
                // The options are stored before this shutdown check, so a rejected update still
                // replaces discoveryOptions.
                if (SendFlags.rejectCommandsAfterShutdown() && commands.isClosedForSend) {
                    logger.warning().atSite(607)
                        .log("Ignoring update discovery options %s, already shutting down.", discoveryOptions)
                    return
                }
                if (requested) {
                    // Tombstone timers are reset only on the transition into requested discovery,
                    // not on every update while already discovering.
                    if (!wasRequested) {
                        retombstoneTargets()
                    }
                    startDiscovery()
                    state.value = ProviderState.DISCOVERING
                    return
                }
                // Mode 4 keeps the BLE advertisement and tombstones found targets. Any other
                // non-requesting options, for example mode 1 with isSuspended true, stop
                // advertising and report targets lost.
                stopDiscovery(keepAdvertising = mode == 4)
                state.value = ProviderState.IDLE
            }
            is ProviderCommand.Stop -> {
                if (SendFlags.strictActorState() && state.value == ProviderState.IDLE) {
                    logger.info().atSite(606).log("Ignoring Stop: already IDLE.")
                    return
                }
                // isFinal suppresses lost callbacks during the stop and clears the maps; the
                // callback is then dropped.
                stopDiscovery(isFinal = true)
                discoveryOptions = null
                discoveryCallback = null
                state.value = ProviderState.IDLE
            }
            is ProviderCommand.NsdServiceFound -> {
                val serviceInfo = command.serviceInfo
                // The id derived from the service info keys all four maps, so the same service
                // maps to the same entries across events.
                val targetId = SendProviderHelper.targetIdOf(serviceInfo)
                if (SendFlags.rejectCommandsAfterShutdown() && commands.isClosedForSend) {
                    logger.warning().atSite(605).log("Cannot start resolving %s, already shutting down.", targetId)
                    return
                }
                // A tombstoned target is revived into discoveredTargets here and then falls
                // through to the resolve logic below, which now sees it as an existing target.
                val tombstone = tombstones.remove(targetId)
                if (tombstone != null) {
                    logger.info().atSite(601).log("Rediscovered tombstone target %s. Reviving.", targetId)
                    tombstone.expiryJob.cancel()
                    val existing = discoveredTargets[targetId]
                    if (existing != null) {
                        // The old job is cancelled before the entry is replaced; otherwise two
                        // jobs would keep pinging the same target.
                        existing.discoverJob?.cancel(CancellationException("reviving tombstone"))
                    }
                    // The flag decides isLost of the revived target; when true, the next
                    // DiscoverRequestSuccess reports it found again.
                    discoveredTargets[targetId] =
                        reviveTombstone(tombstone, SendFlags.instance.flags().reviveTombstoneAsLost())
                }
                // Repeated found events during a resolve are dropped; once the resolve succeeds, a
                // new found event starts another resolve.
                if (pendingResolves.containsKey(targetId)) {
                    logger.info().atSite(604)
                        .log("Actor: Ignoring NsdServiceFound, %s is already pending resolution.", targetId)
                    return
                }
                // Known targets are resolved again so their stored address can be refreshed by
                // NsdResolveSuccess.
                if (discoveredTargets.containsKey(targetId)) {
                    logger.info().atSite(603).log("Actor: Starting resolving existing %s.", targetId)
                    val resolveJob = startResolveJob(targetId, serviceInfo)
                    pendingResolves[targetId] = PendingResolve(targetId, serviceInfo, resolveJob)
                    return
                }
                logger.info().atSite(602)
                    .log("Actor: Tracking new unresolved target %s. Starting resolve job.", targetId)
                val resolveJob = startResolveJob(targetId, serviceInfo)
                pendingResolves[targetId] = PendingResolve(targetId, serviceInfo, resolveJob)
            }
            is ProviderCommand.NsdResolveSuccess -> {
                val serviceInfo = command.serviceInfo
                val targetId = SendProviderHelper.targetIdOf(serviceInfo)
                if (SendFlags.rejectCommandsAfterShutdown() && commands.isClosedForSend) {
                    logger.warning().atSite(600)
                        .log("Cannot start discovery for resolved target %s, already shutting down.", targetId)
                    return
                }
                // The pending entry is dropped even when the target turns out to be already
                // discovered.
                pendingResolves.remove(targetId)
                val existing = discoveredTargets[targetId]
                if (existing != null) {
                    val serviceInfoRef = existing.serviceInfo
                    // The shared reference is updated in place, so the running job uses the new
                    // address on its next attempt even when the flag below is off.
                    serviceInfoRef.set(serviceInfo)
                    // With the flag on, the discover job is restarted with a new conflated wake-up
                    // channel passed to the job.
                    if (SendFlags.restartDiscoverJobOnResolve()) {
                        existing.discoverJob?.cancel()
                        existing.discoverJob =
                            startDiscoverJob(targetId, serviceInfoRef, Channel(Channel.CONFLATED))
                        logger.info().atSite(599).log("Actor: Resolved and updated existing %s.", targetId)
                        return
                    }
                    logger.warning().atSite(598)
                        .log("Actor: Ignoring NsdResolveSuccess, %s is already discovered.", targetId)
                    return
                }
                logger.info().atSite(597).log("Actor: Resolved target %s. Starting discover job.", targetId)
                val serviceInfoRef = valueRefOf(serviceInfo)
                val wakeUp = Channel<Unit>(Channel.CONFLATED)
                val discoverJob = startDiscoverJob(targetId, serviceInfoRef, wakeUp)
                // A newly resolved target starts with null metadata and isLost false; it is
                // reported only after its first DiscoverRequestSuccess.
                discoveredTargets[targetId] = DiscoveredTarget(targetId, serviceInfoRef, discoverJob, wakeUp, null, false)
            }
            is ProviderCommand.DiscoverRequestSuccess -> {
                // A success for an id no longer in discoveredTargets is dropped without a log.
                val existing = discoveredTargets[command.targetId]
                if (existing != null) {
                    // With host deduplication on, other live targets at the same host are marked
                    // lost and reported. Example: ids 7 and 9 share a host and 9 succeeds, so 7 is
                    // marked lost unless it has an active transfer.
                    if (SendFlags.instance.flags().dedupeTargetsByHost()) {
                        val host = existing.serviceInfo.value.host
                        if (host != null) {
                            // Iterates a snapshot because the loop writes replacement entries into
                            // discoveredTargets.
                            for (other in discoveredTargets.values.toList()) {
                                val otherId = other.targetId
                                val targetId = command.targetId
                                if (otherId != targetId && !other.isLost && other.serviceInfo.value.host == host) {
                                    if (activeTransfers.containsKey(otherId)) {
                                        logger.warning().atSite(596).log(
                                            "Found duplicate target %s for %s (IP: %s), but it has an active transfer. Skipping dedup.",
                                            otherId,
                                            targetId,
                                            host,
                                        )
                                        continue
                                    }
                                    logger.info().atSite(595).log(
                                        "Found duplicate target %s for %s (IP: %s). Marking old target as lost.",
                                        otherId,
                                        targetId,
                                        host,
                                    )
                                    discoveredTargets[otherId] = other.copy(isLost = true)
                                    // Target 7 has no transfer at this point, so it is reported
                                    // lost if it has metadata.
                                    reportLostIfIdle(otherId)
                                }
                            }
                        }
                    }
                    // Prevents a second found report for a target already found and still live; a
                    // revived or lost target passes this check.
                    if (!existing.isLost && existing.metadata != null) {
                        logger.info().atSite(594).log(
                            "Actor: Ignoring DiscoverRequestSuccess event. Discover already succeeded for %s",
                            command.targetId,
                        )
                        return
                    }
                    val targetId = command.targetId
                    logger.info().atSite(592).log("Actor: Discover succeeded for %s", targetId)
                    val metadata = command.metadata
                    // The stored metadata is replaced by the latest response, and the target is
                    // marked live again.
                    discoveredTargets[targetId] = existing.copy(metadata = metadata, isLost = false)
                    // While any transfer entry exists for the id, running or finished, no found
                    // report is sent.
                    if (activeTransfers[targetId] == null) {
                        val shareTarget = metadata.toShareTargetBuilder(targetId, false).build()
                        logger.info().atSite(593).log("Reporting target found, id: %s", shareTarget.id)
                        discoveryCallback?.let { it.onEndpointFound(shareTarget) }
                    }
                }
            }
            is ProviderCommand.DiscoverRequestLost -> {
                val targetId = command.targetId
                logger.info().atSite(590).log("Actor: discover request lost for target %s", targetId)
                val existing = discoveredTargets[targetId]
                if (existing != null) {
                    // The target stays in discoveredTargets marked lost; reportLostIfIdle defers
                    // the report while a transfer is still running.
                    discoveredTargets[targetId] = existing.copy(isLost = true)
                    reportLostIfIdle(targetId)
                    return
                }
                logger.warning().atSite(591).log("Actor: No discovered target found for %s", targetId)
            }
            is ProviderCommand.NsdServiceLost -> {
                val targetId = SendProviderHelper.targetIdOf(command.serviceInfo)
                logger.info().atSite(587).log("Actor: NSD service lost for target %s", targetId)
                // A resolve still in flight is cancelled and forgotten.
                val pending = pendingResolves.remove(targetId)
                if (pending != null) {
                    pending.job.cancel()
                }
                // With the flag on, the target is only marked lost and its current job is left
                // running.
                if (SendFlags.restartDiscoverJobOnResolve()) {
                    val existing = discoveredTargets[targetId]
                    if (existing != null) {
                        discoveredTargets[targetId] = existing.copy(isLost = true)
                        reportLostIfIdle(targetId)
                        return
                    }
                    logger.warning().atSite(589).log("Actor: No discovered target found for %s", targetId)
                    return
                }
                val existing = discoveredTargets[targetId]
                if (existing != null) {
                    // With the flag off, the current job is replaced by a new one on a rendezvous
                    // channel and the target is marked lost until a later success.
                    existing.discoverJob!!.cancel(CancellationException("target lost"))
                    val wakeUp = Channel<Unit>()
                    discoveredTargets[targetId] = existing.copy(
                        discoverJob = startDiscoverJob(targetId, existing.serviceInfo, wakeUp),
                        wakeUpChannel = wakeUp,
                        isLost = true,
                    )
                    reportLostIfIdle(targetId)
                    return
                }
                logger.warning().atSite(588).log("Actor: No discovered %s to lose", targetId)
            }
            is ProviderCommand.NsdStartDiscoveryFailed -> {
                logger.warning().atSite(586)
                    .log("Actor: Handling NSD start discovery failure. Stopping all discovery activities.")
                // Default arguments stop advertising, report every target lost, clear the maps and
                // eject tombstones, but only when state is DISCOVERING.
                stopDiscovery()
                state.value = ProviderState.IDLE
            }
            is ProviderCommand.SendToTarget -> {
                val shareTarget = command.target
                val targetId = shareTarget.id
                var target = discoveredTargets[targetId]
                // The target is looked up before this check, but nothing is changed before it.
                if (SendFlags.rejectCommandsAfterShutdown() && commands.isClosedForSend) {
                    logger.warning().atSite(585).log("Cannot send to target %s, already shutting down.", targetId)
                    return
                }
                if (target == null) {
                    // Lets a send reach a target kept only as a tombstone, for example after an
                    // update with mode 4 stopped discovery.
                    val tombstone = tombstones.remove(targetId)
                    if (tombstone != null) {
                        logger.info().atSite(584).log("Initiating transfer to tombstoned target %s. Reviving.", targetId)
                        tombstone.expiryJob.cancel()
                        target = reviveTombstone(tombstone)
                        discoveredTargets[targetId] = checkNotNull(target)
                    }
                }
                // Targets not yet confirmed by /Discover are refused with status 1007, delivered
                // to the callback directly on the actor.
                if (target?.metadata == null) {
                    logger.warning().atSite(583)
                        .log("Cannot send to target %s, discovery not complete or target not found.", targetId)
                    command.callback(shareTarget, StatusBuilder(1007).build())
                    return
                }
                // A random share id keys the session's transfer; the same id is later passed to
                // finishTransfer.
                val shareId = UUID.randomUUID().toString()
                // The transfer is started on the session before the content is built, and a
                // failure below calls finishTransfer before returning.
                session.startTransfer(shareId)
                val content = try {
                    // A null discoveryOptions throws here, inside the try, so it ends in the
                    // failure branch below rather than escaping the actor.
                    checkNotNull(discoveryOptions)
                    val sendTarget = command.target
                    // The share content is built from the target's attachments followed by its
                    // extra attachments.
                    SendUtils.createShareContent(context, sendTarget.attachments() + sendTarget.extraAttachments())
                } catch (e: Exception) {
                    val sendTarget = command.target
                    logger.severe().withCause(e).atSite(582)
                        .log("Failed to create share content for %s", sendTarget.id)
                    session.finishTransfer(shareId)
                    command.callback(sendTarget, StatusBuilder(1007).build())
                    return
                }
                // The same updates channel is handed to both the transfer job and the second
                // launched job.
                val updates = Channel<Any>(Channel.UNLIMITED)
                val resolvedTarget = checkNotNull(target)
                val label = command.label
                val transferJob = scope.launch(block = TransferTask(content, this, resolvedTarget, label, updates, null))
                scope.launch(block = ManagerTask(updates, command, this, null, 2))
                // Any command these jobs post is handled only after this command returns, so the
                // entry exists by the time it is read.
                activeTransfers[targetId] =
                    ActiveTransfer(targetId, command.target, transferJob, shareId, command.callback, false)
            }
            is ProviderCommand.TransferComplete -> {
                val targetId = command.targetId
                val transfer = activeTransfers[targetId]
                // A completion for an id with no entry is only logged.
                if (transfer == null) {
                    logger.warning().atSite(581).log("Received TransferComplete for unknown target %s", targetId)
                    return
                }
                logger.info().atSite(580).log("Actor handling TransferComplete for %s.", targetId)
                // The session transfer is finished before the entry is marked finished.
                session.finishTransfer(transfer.shareId)
                activeTransfers[targetId] = ActiveTransfer(
                    transfer.targetId,
                    transfer.target,
                    transfer.job,
                    transfer.shareId,
                    transfer.callback,
                    true,
                )
                // If the target is already lost or gone, this reports it and removes the finished
                // entry; otherwise the finished entry stays in activeTransfers.
                reportLostIfIdle(targetId)
            }
            is ProviderCommand.CancelTransfer -> {
                val targetId = command.target.id
                val transfer = activeTransfers[targetId]
                if (transfer != null) {
                    logger.info().atSite(579).log("Actor: Cancelling transfer for %s", targetId)
                    // Only the job is cancelled here; the activeTransfers entry is left in place.
                    transfer.job.cancel()
                }
            }
            is ProviderCommand.EjectFromTombstone -> {
                val targetId = command.targetId
                // A tombstone already removed by revival or by stopDiscovery makes this command a
                // no-op.
                if (tombstones.remove(targetId) != null) {
                    logger.info().atSite(578).log("Ejecting target %s from tombstone.", targetId)
                    reportLostIfIdle(targetId)
                }
            }
            is ProviderCommand.Shutdown -> {
                logger.info().atSite(576).log("Actor: Shutting down.")
                // isFinal keeps the stop from reporting lost targets and clears discoveredTargets.
                stopDiscovery(isFinal = true)
                // With the flag off, running transfers continue after shutdown and their entries
                // remain.
                if (SendFlags.instance.flags().cancelTransfersOnShutdown()) {
                    for (transfer in activeTransfers.values) {
                        logger.warning().atSite(577)
                            .log("Cancelling active transfer %s during shutdown.", transfer.shareId)
                        transfer.job.cancel(CancellationException("Provider shutdown"))
                    }
                    activeTransfers.clear()
                }
                // cancel drops any still-queued commands, while close lets queued ones be handled
                // first; after either, every trySend fails.
                if (SendFlags.closeQueueOnShutdownRequest()) {
                    commands.cancel()
                } else {
                    commands.close()
                }
                state.value = ProviderState.SHUTDOWN
            }
        }
    }

    /** Keeps pinging an already discovered target and reports it lost once it stops answering. */
    suspend fun keepTargetAlive(targetId: Long, serviceInfo: ValueRef<NsdServiceInfo>, wakeUp: ReceiveChannel<Unit>) {
        // The sequence is built from KeepAliveStep(4) alone, with no seed value, and is cast to
        // kotlin.time.Duration below.
        val intervals = generateSequence(KeepAliveStep(4)).iterator()
        logger.debug().atSite(613).log("Starting /Discovery requests for %s", targetId)
        while (coroutineContext.isActive) {
            val client = SendProviderHelper.createHttpClient(Duration.ofSeconds(5L), HTTP_CLIENT_OPTIONS)
            try {
                logger.verbose().atSite(614).log("Pinging /Discover for target %s", targetId)
                // Unlike discoverTarget, a single failed or empty response ends this loop and
                // posts DiscoverRequestLost.
                val metadata = requestDiscover(client, serviceInfo.value).getOrNull()
                if (metadata == null) {
                    logger.info().atSite(619).log("Can no longer find target %s", targetId)
                    if (!commands.trySend(ProviderCommand.DiscoverRequestLost(targetId)).isSuccess) {
                        logger.severe().atSite(620).log("Error sending DiscoverRequestLost.")
                    }
                    logger.debug().atSite(621).log("/Discovery result for %s does not match, stopping", targetId)
                    return
                }
                logger.verbose().atSite(615).log("Keeping alive target %s", targetId)
            } finally {
                closeHttpClient(client)
            }
            // Same wait as in discoverTarget: the next interval plus jitter, cut short by wakeUp
            // only when restartDiscoverJobOnResolve is off.
            val waitDuration = (intervals.next() as kotlin.time.Duration) +
                RandomSource.instance.nextJitterMillis().toDuration(DurationUnit.MILLISECONDS)
            logger.verbose().atSite(616).log("Waiting %s before next /Discover attempt.", waitDuration)
            if (!SendFlags.restartDiscoverJobOnResolve()) {
                val woken = withTimeoutOrNull(waitDuration, SuspendTask(wakeUp, null, 7))
                if (woken == null) {
                    logger.debug().atSite(618).log("Finished waiting %s before next /Discover attempt.", waitDuration)
                } else {
                    logger.debug().atSite(617).log("Received request to immediately start next /Discover attempt.")
                }
            } else {
                delay(waitDuration)
            }
        }
    }

    suspend fun resolveService(serviceInfo: NsdServiceInfo): Result<NsdServiceInfo> =
        suspendCancellableCoroutine { continuation ->
            val listener = ResolveListener(continuation)
            val nsdManager = nsdHelper.nsdManager
            try {
                // Android's resolveService throws IllegalArgumentException for invalid arguments,
                // for example a listener already in use; that case becomes a failed Result instead
                // of an exception.
                nsdManager.resolveService(serviceInfo, listener)
                NsdHelper.logger.info().atSite(171).log("Started nsd resolve service successfully.")
            } catch (e: IllegalArgumentException) {
                NsdHelper.logger.info().atSite(172).log("Failed to start nsd resolve service.")
                // Checking isActive avoids resuming a continuation that was already cancelled.
                if (continuation.isActive) {
                    continuation.resume(
                        Result.failure(IOException("Failed to enqueue NSD resolve request for $serviceInfo"))
                    )
                }
            }
            // The cancellation handler receives the service info, this manager and the listener.
            continuation.invokeOnCancellation(ResolveCancellation(serviceInfo, this, listener))
        }

    /**
     * The request runs on ioContext, so callers on the actor or other contexts do not block their
     * own thread.
     */
    suspend fun requestDiscover(client: OkHttpClient, serviceInfo: NsdServiceInfo): Result<DeviceMetadata> =
        withContext(ioContext, DiscoverRequestTask(serviceInfo, this, client, null))

    suspend fun shutdownAsync() {
        logger.info().atSite(628).log("API: shutdownAsync() called.")
        // A closed channel makes trySend fail, and the method returns without joining the actor.
        if (!commands.trySend(ProviderCommand.Shutdown).isSuccess) {
            logger.severe().atSite(630).log("Failed to shutdown. Actor channel is likely closed.")
            return
        }
        // Closing after Shutdown is queued keeps that command deliverable while letting the actor
        // loop end once the queue drains.
        commands.close()
        // Suspends until the actor coroutine has finished.
        actorJob.join()
        logger.info().atSite(629).log("API: shutdownAsync() completed.")
    }

    /**
     * Stops NSD discovery. With [keepAdvertising] the BLE advertisement stays up and resolved targets are moved to
     * tombstones instead of being reported lost; [isFinal] also drops all discovered targets.
     */
    suspend fun stopDiscovery(keepAdvertising: Boolean = false, isFinal: Boolean = false) {
        // Makes stop a no-op unless discovering, so Stop or Shutdown after an NSD failure or an
        // idle update does nothing here.
        if (state.value != ProviderState.DISCOVERING) {
            logger.info().atSite(642).log("stopDiscovery() called but not discovering.")
            return
        }
        logger.info().atSite(639).log("stopDiscovery() stopping.")
        if (!keepAdvertising) {
            val bleAdvertiser = bleAdvertiser()
            if (bleAdvertiser != null) {
                try {
                    bleAdvertiser.advertiser.stopAdvertising(advertiseCallback)
                } catch (e: Exception) {
                    BleAdvertiser.logger.warning().withCause(e).atSite(143).log("stopAdvertising failed.")
                }
            }
        }
        // An enqueue failure is only logged and the cleanup below still runs.
        if (!nsdHelper.stopDiscovery(discoveryListener)) {
            logger.warning().atSite(641).log("Failed to enqueue NSD stopServiceDiscovery request.")
        }
        session.sendCommand(DiscoveryStopped(keepAdvertising, Job()))
        // All in-flight resolves are cancelled and forgotten, whatever the mode.
        for (pending in pendingResolves.values) {
            pending.job.cancel()
        }
        pendingResolves.clear()
        // Iterates a snapshot because the loop writes replacement entries into discoveredTargets.
        for (target in discoveredTargets.values.toList()) {
            target.discoverJob?.cancel()
            // With advertising kept, confirmed targets become 60 second tombstones instead of
            // being reported; targets without metadata fall through and are marked lost.
            if (keepAdvertising && target.metadata != null) {
                moveToTombstone(target, Duration.ofMillis(60000L))
                continue
            }
            val targetId = target.targetId
            discoveredTargets[targetId] = target.copy(isLost = true)
            // isFinal passes reportLost as false, so a final stop removes finished transfers
            // without sending lost events.
            reportLostIfIdle(targetId, !isFinal)
        }
        // A non-final stop that keeps advertising returns here and leaves both discoveredTargets
        // and tombstones in place.
        if (keepAdvertising && !isFinal) {
            return
        }
        // The lost markings written above are discarded along with the rest of the map.
        discoveredTargets.clear()
        if (!keepAdvertising) {
            // When advertising also stops, each tombstone's timer is cancelled, and it is removed
            // and passed to reportLostIfIdle with reporting on.
            for (tombstone in tombstones.values.toList()) {
                tombstone.expiryJob.cancel()
                val targetId = tombstone.targetId
                if (tombstones.remove(targetId) != null) {
                    logger.info().atSite(640).log("Ejecting target %s from tombstone.", targetId)
                    reportLostIfIdle(targetId)
                }
            }
        }
    }

    /**
     * Each attempt builds its own client, so both its dispatcher threads and its pooled
     * connections are released here.
     */
    fun closeHttpClient(client: OkHttpClient) {
        // Shutting down the dispatcher's executor lets its idle threads end instead of waiting out
        // their keep-alive.
        client.dispatcher.executorService.shutdown()
        client.connectionPool.evictAll()
        logger.info().atSite(564).log("Closed OkHttpClient")
    }

    fun shutdown() {
        logger.info().atSite(624).log("API: shutdown() called.")
        if (!commands.trySend(ProviderCommand.Shutdown).isSuccess) {
            logger.severe().atSite(627).log("Failed to shutdown. Actor channel is likely closed.")
            return
        }
        // With the flag on, the queue is closed right after Shutdown is queued, so no later
        // command is accepted.
        if (SendFlags.closeQueueOnShutdownRequest()) {
            commands.close()
        }
        // Blocks the calling thread for at most shutdownTimeoutMillis; a null result is treated as
        // a timeout.
        val finalState = SendUtils.runBlockingWithTimeout(
            SendFlags.shutdownTimeoutMillis().toDuration(DurationUnit.MILLISECONDS),
            SuspendTask(this, null, 8),
        )
        if (finalState == null) {
            logger.severe().atSite(626).log("timeout on shutdown")
        }
        logger.info().atSite(625).log("API: shutdown() completed.")
    }

    companion object {
        @JvmField val helper = SendProviderHelper()

        @JvmField val logger: Logger3 = AppLogger.forClass("com/google/android/mosey/provider/SendProvider")

        val DEFAULT_TIMEOUT = 15.toDuration(DurationUnit.SECONDS)

        @JvmField val HTTP_CLIENT_OPTIONS = HttpClientOptions()

        /**
         * Example: mode 1 with isSuspended false gives true; mode 1 suspended, or mode 4, gives
         * false.
         */
        @JvmStatic
        fun isDiscoveryRequested(options: DiscoveryOptions): Boolean = options.mode == 1 && !options.isSuspended

        @JvmStatic
        @Throws(EOFException::class)
        fun toByteString(message: SerializableMessage): ByteString =
            Buffer().use { buffer ->
                MessageWriter.write(message, buffer.outputStream())
                // readByteString drains the whole buffer into an immutable ByteString.
                buffer.readByteString()
            }

        /** Sets [url] on [builder] together with a matching Host header (IPv6 hosts in brackets). */
        @JvmStatic
        fun applyUrl(builder: Request.Builder, url: HttpUrl) {
            // The URL is set first, and then Host is overridden so it always carries an explicit
            // port.
            builder.url(url)
            val host = url.host
            // OkHttp reports IPv6 hosts without brackets, so a host containing ':' is wrapped as
            // [host]:port, while other hosts become host:port, including default ports.
            builder.header("Host", (if (host.contains(":")) "[$host]" else host) + ":" + url.port)
        }
    }
}
