/*
 * Brings a mosey network up and down through the binder from WifiHelper.getMoseyBinder, picks its
 * channels by country code and by the Wi-Fi station's band, and afterwards helps Wi-Fi reconnect
 * with targeted and full scans. start waits for Wi-Fi Aware, Wi-Fi Direct and the soft AP to go
 * down. It then disconnects the station when bands clash, files a network request, sends the
 * country code, starts mosey with retries, registers a network agent and launches a job that
 * forwards country code changes. stop waits out minimum intervals, cancels that job, runs
 * stopMoseyNow to undo each step and may then start Wi-Fi recovery. Whether mosey counts as
 * running lives in runningChannels when the coroutine lifecycle flag is on and in started when it
 * is off, and start and stop read the same one.
 */
package unnamed

import android.content.Context
import android.content.IntentFilter
import android.net.IpPrefix
import android.net.LinkAddress
import android.net.LinkProperties
import android.net.NetworkAgentConfig
import android.net.NetworkProvider
import android.net.NetworkRequest
import android.net.RouteInfo
import android.net.TransportInfo
import android.net.wifi.ScanResult
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.net.wifi.WifiScanner
import android.os.Binder
import android.os.Handler
import android.os.HandlerThread
import android.os.RemoteException
import android.os.ServiceSpecificException
import android.os.SystemClock
import android.os.SystemProperties
import android.telephony.TelephonyManager
import java.net.NetworkInterface
import java.time.Duration
import java.util.Collections
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.atomicfu.atomic
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

/**
 * The three dispatchers differ in when they apply. dispatcher is used only for the command loop
 * and only with the lifecycle flag on. mainDispatcher runs country code reads, stopMosey and the
 * update job, also only with that flag on. ioDispatcher runs most Wi-Fi recovery launches in
 * reconnectWifi.
 */
class MoseyController(
    val context: Context,
    val scope: CoroutineScope,
    val lazyCountry: cyf<CountryCodeStore>,
    val clock: Clock,
    val metrics: MetricsReporter,
    val dispatcher: CoroutineContext,
    private val mainDispatcher: CoroutineContext,
    private val ioDispatcher: CoroutineContext,
) {

    /**
     * This is read only when the coroutine lifecycle flag is off. With the flag on, a non-empty
     * runningChannels plays this role.
     */
    @Volatile
    private var started: Boolean = false

    /**
     * This is the collector launched at the end of start, which passes every country code
     * broadcast to requestUpdate. stop cancels it before calling stopMosey.
     */
    @Volatile
    var updateJob: Job? = null

    /**
     * stop reads this for the minimum start interval and resets it to 0. At 0, now - startTime is
     * huge, so its term in stop's delay is negative and adds nothing.
     */
    @Volatile
    var startTime = 0L

    /**
     * stop reads this for the minimum stop interval and resets it to 0 after the delay, which
     * zeroes its contribution on the next stop.
     */
    @Volatile
    var lastStopTime = 0L

    /**
     * stop reads this for the minimum update interval and resets it to 0 together with the other
     * two timestamps.
     */
    @Volatile
    var lastUpdateTime = 0L

    /**
     * This holds the handler thread, interface, provider and network agent. start builds them
     * after startMosey succeeds, and stopMoseyNow unregisters the agent and quits the looper.
     */
    private val agentHolder = NetworkAgentHolder(context)
    /**
     * This tracks the connectivity network request that start files once. Failure paths in start
     * release it, and so does stopMoseyNow.
     */
    private val requestHolder = NetworkRequestHolder(context)
    /**
     * start uses this to wait, with a timeout, until Wi-Fi Aware and Wi-Fi Direct are disabled.
     */
    private val wifiAware = WifiAwareController(context)
    val wifiManager = context.getSystemService(WifiManager::class.java)
    val wifiScanner = context.getSystemService(WifiScanner::class.java)
    private val telephonyManager = context.getSystemService(TelephonyManager::class.java)
    private val connectivityManager = context.getSystemService(ConnectivityManager::class.java)
    val pendingJob = atomic<Job?>(null)
    /**
     * This holds the latest recovery launched by reconnectWifi under the lifecycle flag. A new
     * recovery first cancels and joins the old one, so the two never scan or enable networks at
     * the same time.
     */
    private val recoveryJob = atomic<Job?>(null)
    val executor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * The capacity is unlimited, so trySend in sendCommand can fail only once the channel is
     * closed, never because it is full.
     */
    val commandChannel: Channel<MoseyCommand> = Channel(Channel.UNLIMITED)
    val commandSender: SendChannel<MoseyCommand> = commandChannel
    /**
     * This starts at IdleState. start reads its current value when it has to stop a run on other
     * channels before restarting.
     */
    val stateFlow = MutableStateFlow<ChannelState>(IdleState)
    val state: StateFlow<ChannelState> = stateFlow.asStateFlow()
    val binder = Binder()
    /**
     * This holds the channel list mosey was last started on. With the lifecycle flag on, an empty
     * list means not running. start compares it with the requested list to decide whether a
     * restart is needed.
     */
    val runningChannels = atomic<List<Int>>(emptyList())

    /**
     * Each network-country-changed broadcast triggers a fresh readCountryCode, and the broadcast's
     * own extras are ignored. The flow is cold, so every collection calls receiverFlow anew.
     */
    val countryCodeChanges: Flow<String> = flow {
        emitAll(
            receiverFlow(context, IntentFilter(TelephonyManager.ACTION_NETWORK_COUNTRY_CHANGED))
                .map { readCountryCode() }
        )
    }

    /**
     * This re-reads the country code the same way, but on Wi-Fi state broadcasts.
     * getPreferredChannels merges it in as one more source while it waits for a valid code.
     */
    private val wifiCountryCodeChanges: Flow<String> = flow {
        emitAll(
            receiverFlow(context, IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION))
                .map { readCountryCode() }
        )
    }

    /**
     * The loop drains commands in arrival order and only completes each CompletableEvent's
     * completer, which wakes the caller suspended in sendCommand. Without the lifecycle flag it
     * runs in the scope's own context.
     */
    private val commandLoop: Job = scope.launch(
        CoroutineName("MoseyControllerCommandLoop")
            .plus(if (!FeatureFlags.coroutineLifecycleEnabled()) EmptyCoroutineContext else dispatcher)
    ) {
        for (command in commandChannel) {
            (command as? CompletableEvent)?.getCompleter()?.complete(Unit)
        }
    }

    init {
        commandLoop.invokeOnCompletion { }
    }

    companion object {
        /**
         * This shared instance runs the extra low-band scan in getPreferredChannels when recent
         * scan results do not qualify channel 44.
         */
        @JvmField
        val helper = WifiHelper(0)

        @JvmField
        val logger: Logger3 = cat.k("com/google/android/mosey/network/MoseyController")

        @JvmField
        val LOG: Logger3 = logger

        /**
         * The map is built once when the class loads, from the feature flag config. Each config
         * value is a single channel wrapped by listOf, so every country maps to a one-element
         * list; for example, a country configured with 149 maps to [149].
         */
        private val PREFERRED_CHANNELS: Map<String, List<Int>> =
            Collections.unmodifiableMap(
                FeatureFlags.instance.get().preferredChannelsConfig().channelsByCountry
            ).mapValues {
                listOf(it.value)
            }
    }

    /**
     * The station's frequency (channel, compared in MHz) and its band list decide the result.
     * bandwidth 1, no station frequency, or a station on both 2.4 GHz and high band fall back to
     * getPreferredChannels. A station above 5000 MHz or on the high band gets [6]. A 2.4 GHz
     * station removes 6 from the preferred list, and an emptied list becomes [6]. Example: a
     * station at 5180 MHz gets [6], while one at 2412 MHz with preferred [149, 44] keeps [149,
     * 44].
     */
    suspend fun selectChannels(
        bandwidth: Int, channel: Int?, channels: List<Int>?
    ): List<Int> {
        if (bandwidth == 1) {
            return getPreferredChannels()
        }
        if (channel == null) {
            return getPreferredChannels()
        }
        val validChannels = channels ?: emptyList()
        if (WifiHelper.hasTwoGhzBand(validChannels) && WifiHelper.hasHighBand(validChannels)) {
            return getPreferredChannels()
        }
        if (channel > 5000 || WifiHelper.hasHighBand(validChannels)) {
            return listOf(6)
        }
        val channelList = getPreferredChannels().toMutableList()
        if (channel in 2400..2495 || WifiHelper.hasTwoGhzBand(validChannels)) {
            channelList.remove(6)
        }
        if (channelList.isNotEmpty()) {
            return channelList
        }
        return listOf(6)
    }

    /**
     * This queues a Start command and suspends until the command loop acknowledges it.
     */
    suspend fun requestStart(countryCode: String) {
        sendCommand(MoseyCommand.Start(countryCode, CompletableDeferred()))
    }

    /**
     * The country code picks the path. Countries other than JP use the configured list, or [149,
     * 44], filtered by the radio's allowed or usable channels. JP uses its configured list and
     * keeps 44 only when recent scans or the current Wi-Fi connection show the low band. On both
     * paths an emptied list becomes [6].
     */
    suspend fun getPreferredChannels(): List<Int> {
        // With the wait flag, the first non-empty code other than 00 from either broadcast or from
        // one direct fetch wins. If the direct fetch gives 00, this suspends until a broadcast
        // yields a better code.
        val countryCode: String = if (!FeatureFlags.instance.get().waitForValidCountryCode()) {
            fetchCountryCode()
        } else {
            logger.e().F(298).n("Waiting for valid framework countryCode.")
            merge(
                countryCodeChanges.filter { it.isNotEmpty() },
                flow { emit(fetchCountryCode()) },
                wifiCountryCodeChanges.filter { it.isNotEmpty() },
            ).first { it != "00" }
        }
        logger.e().F(247).q("===== Country code: %s", countryCode)
        if (countryCode != "JP") {
            val preferredChannels: MutableList<Int> = if (PREFERRED_CHANNELS.containsKey(countryCode)) {
                checkNotNull(PREFERRED_CHANNELS[countryCode]).toMutableList()
            } else {
                mutableListOf(149, 44)
            }
            logger.e().F(248).q("===== Preferred channels: %s", preferredChannels)
            try {
                // Both platform calls take the same arguments. Either may throw
                // UnsupportedOperationException, which is caught below and returns the unfiltered
                // list.
                val frequencies = if (FeatureFlags.instance.get().useAllowedChannels()) {
                    wifiManager.getAllowedChannels(6, 16).map { it.frequencyMhz }
                } else {
                    wifiManager.getUsableChannels(6, 16).map { it.frequencyMhz }
                }
                // 5735..5755 MHz brackets channel 149 (5745 MHz) and 5210..5230 MHz brackets
                // channel 44 (5220 MHz), so each list entry is kept only when its
                // band shows up in the frequency list.
                val highBandAvailable = frequencies.any { it in 5735..5755 }
                val lowBandAvailable = frequencies.any { it in 5210..5230 }
                if (!highBandAvailable && preferredChannels.contains(149)) {
                    logger.e().F(251).n("HB_UNAVAIL. Dropping.")
                    preferredChannels.remove(149)
                }
                if (!lowBandAvailable && preferredChannels.contains(44)) {
                    logger.e().F(250).n("LB_UNAVAIL. Dropping")
                    preferredChannels.remove(44)
                }
                // If both entries are dropped, for example [149, 44] with neither frequency range
                // present, the result is [6].
                if (preferredChannels.isEmpty()) {
                    return listOf(6)
                }
                return preferredChannels
            } catch (e: UnsupportedOperationException) {
                logger.g().g(e).F(249)
                    .n("Unable to get allowed channels, falling back to the list of preferred channels")
                return preferredChannels
            }
        }

        // This is reached only for JP. checkNotNull throws IllegalStateException if the config has
        // no JP entry.
        val preferredChannels = checkNotNull(PREFERRED_CHANNELS[countryCode]).toMutableList()
        logger.e().F(252).q("===== Preferred channels: %s", preferredChannels)
        var transportInfo: TransportInfo? = null
        // A WifiInfo transport on the active network is accepted below as evidence that the low
        // band is usable.
        val activeNetwork = connectivityManager.activeNetwork
        if (activeNetwork != null) {
            transportInfo = connectivityManager.getNetworkCapabilities(activeNetwork)?.transportInfo
        }
        val scanResults = wifiManager.scanResults
        // ScanResult.timestamp is in microseconds since boot; only results of the last 180 s count.
        val recentResults = scanResults.filter {
            SystemClock.elapsedRealtime() * 1000L - it.timestamp <= 180000000L
        }
        // Three or more distinct BSSIDs among the recent results qualify the low band on their
        // own.
        val bssidCount = recentResults.map { it.BSSID }.toSet().size
        // The low band qualifies if any recent result lies in 5170..5250 MHz, if three or more
        // BSSIDs were seen recently, or if the active network is Wi-Fi. Otherwise
        // helper.scanForLowBand decides. Example: two recent 2.4 GHz BSSIDs on a cellular
        // connection fail all three checks and trigger the scan.
        var lowBandQualified = scanResults.any {
            SystemClock.elapsedRealtime() * 1000L - it.timestamp <= 180000000L &&
                it.frequency in 5170..5250
        } || bssidCount >= 3 || transportInfo is WifiInfo
        if (!lowBandQualified) {
            lowBandQualified = helper.scanForLowBand(wifiScanner)
        }
        logger.e().F(253).n("Latest scan results not qualified")
        // Only 44 is removed here. A JP list holding just 44 then becomes empty and yields [6].
        if (!lowBandQualified) {
            preferredChannels.remove(44)
        }
        if (preferredChannels.isEmpty()) {
            return listOf(6)
        }
        return preferredChannels
    }

    /**
     * With the lifecycle flag, readCountryCode runs on mainDispatcher; otherwise it runs in the
     * caller's context.
     */
    suspend fun fetchCountryCode(): String {
        return if (FeatureFlags.coroutineLifecycleEnabled()) {
            withContext(mainDispatcher) { readCountryCode() }
        } else {
            readCountryCode()
        }
    }

    /**
     * The saved network is enabled only when fullScan saw the SSID. requireNotNull throws
     * IllegalArgumentException if the SSID was found but networkId is null.
     */
    suspend fun fullScanAndEnable(ssid: String, networkId: Int?) {
        val scanned = fullScan(ssid)
        if (scanned) {
            logger.e().F(262)
                .n("Found target SSID in full scan. Enable this network directly to avoid potential bssid blocklist")
            requireNotNull(networkId) { "Network ID cannot be null for enabling a network." }
            wifiManager.enableNetwork(networkId, true)
        } else {
            logger.e().F(261).n("Target SSID not found in full scan.")
        }
    }

    /**
     * This returns true if any result of a single all-band scan carries the SSID. A timeout gives
     * false. The four scan exceptions give false only when catchScanFailures is on; otherwise they
     * propagate to the caller.
     */
    suspend fun fullScan(ssid: String): Boolean {
        val fullScanSettings = WifiScanner.ScanSettings()
        fullScanSettings.band = 15
        fullScanSettings.reportEvents = 3
        fullScanSettings.setRnrSetting(1)
        fullScanSettings.ignoreLocationSettings = true
        return try {
            val timeout = FeatureFlags.instance.get().fullScanTimeoutMs().milliseconds
            // On expiry, withTimeout cancels awaitScanMatch, whose cancellation handler stops the
            // scan. The TimeoutCancellationException is caught first because it is a
            // CancellationException, which extends IllegalStateException, and would otherwise land
            // in the next catch.
            withTimeout(timeout) {
                awaitScanMatch(fullScanSettings) { it.SSID == ssid }
            }
        } catch (e: TimeoutCancellationException) {
            logger.e().F(263).n("Full scan timed out.")
            false
        } catch (e: IllegalStateException) {
            if (!FeatureFlags.catchScanFailures()) throw e
            logger.g().g(e).F(264).n("Full scan failed")
            false
        } catch (e: SecurityException) {
            if (!FeatureFlags.catchScanFailures()) throw e
            logger.g().g(e).F(265).n("Full scan failed")
            false
        } catch (e: IllegalArgumentException) {
            if (!FeatureFlags.catchScanFailures()) throw e
            logger.g().g(e).F(266).n("Full scan failed")
            false
        } catch (e: UnsupportedOperationException) {
            if (!FeatureFlags.catchScanFailures()) throw e
            logger.g().g(e).F(267).n("Full scan failed")
            false
        }
    }

    /**
     * The targeted scan runs first. Only on a miss does a full scan follow, in the same coroutine,
     * so cancelling the recovery job cancels both.
     */
    suspend fun recoverWifi(target: ChannelInfo2) {
        val scanned = targetedScan(target)
        if (scanned) {
            logger.e().F(269)
                .n("Found target BSSID in targeted scan. Enable this network directly to avoid potential bssid blocklist")
            wifiManager.enableNetwork(target.networkId, true)
            return
        }
        // This throws if the recovery was cancelled during the targeted scan, so no full scan
        // starts for a recovery that has already been replaced.
        coroutineContext.ensureActive()
        logger.e().F(268).n("Target BSSID not found in targeted scan. Falling back to full scan.")
        fullScanAndEnable(target.ssid, target.networkId)
    }

    /**
     * This variant is used with the lifecycle flag off. On a miss it launches the full scan as a
     * separate child of scope, which this call neither waits for nor cancels.
     */
    suspend fun recoverWifiInBackground(target: ChannelInfo2) {
        val scanned = targetedScan(target)
        if (scanned) {
            logger.e().F(271)
                .n("Found target BSSID in targeted scan. Enable this network directly to avoid potential bssid blocklist")
            wifiManager.enableNetwork(target.networkId, true)
        } else {
            logger.e().F(270).n("Target BSSID not found in targeted scan. Falling back to full scan.")
            scope.launch { fullScanAndEnable(target.ssid, target.networkId) }
        }
    }

    /**
     * The scan covers only the target's frequency, through band 0 and a single ChannelSpec, and
     * looks for the target BSSID. The flag value goes to withTimeout as a millisecond count, and
     * failures are handled the same way as in fullScan.
     */
    suspend fun targetedScan(target: ChannelInfo2): Boolean {
        val frequency = target.frequency
        logger.e().F(272)
            .o("Starting targeted Wi-Fi scan on channel %d to shorten Wi-Fi recovery time.", frequency)
        val targetedScanSettings = WifiScanner.ScanSettings()
        targetedScanSettings.band = 0
        targetedScanSettings.channels = arrayOf(WifiScanner.ChannelSpec(frequency))
        targetedScanSettings.reportEvents = 3
        targetedScanSettings.ignoreLocationSettings = true

        return try {
            withTimeout(FeatureFlags.instance.get().targetedScanTimeoutMs()) {
                awaitScanMatch(targetedScanSettings) { it.BSSID == target.bssid }
            }
        } catch (e: TimeoutCancellationException) {
            logger.e().F(273).n("Targeted scan timed out.")
            false
        } catch (e: IllegalStateException) {
            if (!FeatureFlags.catchScanFailures()) throw e
            logger.g().g(e).F(274).n("Targeted scan failed")
            false
        } catch (e: SecurityException) {
            if (!FeatureFlags.catchScanFailures()) throw e
            logger.g().g(e).F(275).n("Targeted scan failed")
            false
        } catch (e: IllegalArgumentException) {
            if (!FeatureFlags.catchScanFailures()) throw e
            logger.g().g(e).F(276).n("Targeted scan failed")
            false
        } catch (e: UnsupportedOperationException) {
            if (!FeatureFlags.catchScanFailures()) throw e
            logger.g().g(e).F(277).n("Targeted scan failed")
            false
        }
    }

    // Runs one scan and reports whether any result matches.
    private suspend fun awaitScanMatch(
        settings: WifiScanner.ScanSettings,
        matches: (ScanResult) -> Boolean,
    ): Boolean = suspendCancellableCoroutine { continuation ->
        val listener = object : WifiScanner.ScanListener {
            override fun onSuccess() {}

            // A scan failure resolves to false instead of throwing. The isActive checks keep a
            // late callback from resuming twice or resuming after cancellation.
            override fun onFailure(reason: Int, description: String?) {
                if (continuation.isActive) continuation.resume(false)
            }

            override fun onPeriodChanged(periodInMs: Int) {}

            // Only the first results batch decides the answer, and later batches are ignored. Null
            // results count as no match.
            override fun onResults(results: Array<WifiScanner.ScanData>?) {
                val found = results?.any { data -> data.results.any(matches) } ?: false
                if (continuation.isActive) continuation.resume(found)
            }

            override fun onFullResult(fullScanResult: ScanResult?) {}
        }
        wifiScanner.startScan(settings, listener)
        // Cancellation, including withTimeout expiry, stops the scan with the same listener that
        // started it.
        continuation.invokeOnCancellation { wifiScanner.stopScan(listener) }
    }

    /**
     * Station info comes from the state, and IdleState gives none. Without a BSSID the only option
     * is a full scan by SSID; with one, the targeted-then-full recovery runs. Under the lifecycle
     * flag, each launch first cancels and joins the previous recovery job.
     */
    suspend fun reconnectWifi(state: ChannelState) {
        val wifiInfo = when (state) {
            is WifiStateFlow -> state.wifiStaInfo
            is PrepareBestChannel -> state.wifiStaInfo
            is InUseState -> state.wifiStaInfo
            else -> null
        }
        // When wifiInfo is null, the job launched on this path does nothing.
        if (wifiInfo == null || wifiInfo.bssid.isNullOrEmpty()) {
            if (!FeatureFlags.coroutineLifecycleEnabled()) {
                scope.launch {
                    if (wifiInfo != null) fullScanAndEnable(wifiInfo.ssid, wifiInfo.networkId)
                }
                return
            }
            // Joining before replacing ensures the old recovery has fully finished before the new
            // one starts scanning.
            recoveryJob.getAndSet(null)?.cancelAndJoin()
            recoveryJob.value = scope.launch(ioDispatcher) {
                if (wifiInfo != null) fullScanAndEnable(wifiInfo.ssid, wifiInfo.networkId)
            }
            return
        }
        if (!FeatureFlags.coroutineLifecycleEnabled()) {
            scope.launch(ioDispatcher) { recoverWifiInBackground(wifiInfo) }
            return
        }
        recoveryJob.getAndSet(null)?.cancelAndJoin()
        recoveryJob.value = scope.launch(ioDispatcher) { recoverWifi(wifiInfo) }
    }

    /**
     * trySend never suspends on the unlimited channel. Under the lifecycle flag, a closed channel
     * throws CancellationException and any other failure cause is rethrown. Otherwise a
     * CompletableEvent command suspends here until the command loop completes its completer.
     */
    suspend fun sendCommand(command: MoseyCommand) {
        val result = commandSender.trySend(command)
        if (FeatureFlags.coroutineLifecycleEnabled() && result.isFailure) {
            if (result.isClosed) {
                throw CancellationException("Controller is closing")
            }
            val cause = result.exceptionOrNull()
            if (cause != null) {
                throw cause
            }
        } else if (command is CompletableEvent) {
            command.getCompleter().await()
        }
    }

    /**
     * Starts the network for mosey if the device state qualifies.
     * @param channels: The channel list that mosey needs to scan over.
     */
    suspend fun start(channels: List<Int>, state: ChannelState) {
        check(channels.isNotEmpty()) {
            "Must have at least one channel to start Mosey on, got none! "
        }

        // Running means a non-empty runningChannels with the lifecycle flag and started without
        // it. An identical list skips the start, and any other list stops immediately, with no
        // delay and no Wi-Fi reconnect, before restarting. Example: running [149, 44] and asked
        // for [44, 149], List equality is order-sensitive, so mosey restarts.
        val currentChannels = runningChannels.value
        if (FeatureFlags.coroutineLifecycleEnabled() && currentChannels.isNotEmpty() ||
            !FeatureFlags.coroutineLifecycleEnabled() && started
        ) {
            if (currentChannels == channels) {
                logger.e().F(290)
                    .n("Already running on the target channel, skipping start.")
                return
            }
            logger.e().F(289).n("Already running on a different channel, restarting.")
            stop(stateFlow.value, true)
        }
        // Past the running check, each call reports ATTEMPT exactly once, before any waiting.
        metrics.reportStartResult(TransferAttemptResult.ATTEMPT)

        // Wait until Wi-Fi Aware, Wi-Fi Direct and the soft AP are all down.
        logger.b().F(278).n("awaiting Wi-Fi Aware/Direct/AP to turn down")
        val awareTimeout = FeatureFlags.interfaceTeardownTimeoutMs().milliseconds
        // Each teardown wait emits a single result. combine needs all three flows to have emitted
        // before it produces anything.
        val awareDown = flow { emit(wifiAware.awaitAwareDisabled(awareTimeout)) }.distinctUntilChanged()
        val directTimeout = FeatureFlags.interfaceTeardownTimeoutMs().milliseconds
        val directDown = flow { emit(wifiAware.awaitDirectDisabled(directTimeout)) }.distinctUntilChanged()
        val wifiManager = this.wifiManager
        val apStateChanges = receiverFlow(
            context, IntentFilter("android.net.wifi.WIFI_AP_STATE_CHANGED")
        ).map { }.onStart { emit(Unit) }
        // The AP state is re-read from WifiManager on start and on every AP state broadcast, and
        // the broadcast's contents are ignored.
        val apDown = flow {
            apStateChanges.collect { emit(!wifiManager.isWifiApEnabled) }
        }
        // This returns on the first all-true combination. The Aware and Direct values never change
        // after their single emission, so only AP broadcasts can change the outcome.
        combine(awareDown, directDown, apDown) { aware, direct, ap -> aware && direct && ap }
            .first { it }

        if (FeatureFlags.cancellationChecksEnabled()) {
            coroutineContext.ensureActive()
        }

        // This is the station's frequency if the state carries a connection. startMosey receives 0
        // when it is null.
        val nextStateStaChannel: Int? = when (state) {
            is WifiStateFlow -> state.wifiStaInfo?.frequency
            is PrepareBestChannel -> state.wifiStaInfo?.frequency
            is InUseState -> state.wifiStaInfo?.frequency
            is IdleState -> null
        }
        logger.e().F(279).q("nextStateStaChannel: %s", nextStateStaChannel)

        val nextStateStaBands: List<Int> = when (state) {
            is WifiStateFlow -> state.wifiStaInfo?.bands
            is PrepareBestChannel -> state.wifiStaInfo?.bands
            is InUseState -> state.wifiStaInfo?.bands
            is IdleState -> null
        } ?: emptyList()
        logger.e().F(280).q("nextStateStaBands: %s", nextStateStaBands)

        if (nextStateStaChannel != null) {
            // The station is disconnected, with a wait controlled by a flag, when mosey and the
            // station share a band: 149 or 44 with a station above 5000 MHz or on the high band,
            // or 6 with a 2.4 GHz station. Example: channels [149] and a station at 5745 MHz
            // disconnect, while channels [6] with that station fall through to the DBS check.
            if ((channels.contains(149) || channels.contains(44)) &&
                (nextStateStaChannel > 5000 || WifiHelper.hasHighBand(nextStateStaBands)) ||
                channels.contains(6) &&
                (nextStateStaChannel in 2400..2495 || WifiHelper.hasTwoGhzBand(nextStateStaBands))
            ) {
                logger.e().F(287)
                    .n("Disconnect Wi-Fi because STA and mosey are running on the same band")
                if (FeatureFlags.instance.get().awaitWifiDisconnect()) {
                    WifiHelper.disconnectAndWait(wifiManager, context)
                } else {
                    wifiManager.disconnect()
                }
            } else if (FeatureFlags.instance.get().disconnectWithoutDbs() &&
                !wifiManager.isDualBandSimultaneousSupported
            ) {
                logger.e().F(288).n("Disconnect Wi-Fi because DBS is not supported")
                WifiHelper.disconnectAndWait(wifiManager, context)
            }
        } else {
            // With no station frequency, the disconnect is issued without waiting.
            logger.e().F(281)
                .n("Disconnect Wi-Fi when STA channel is null, this will help disconnect some ongoing WiFi connection.")
            wifiManager.disconnect()
        }

        if (FeatureFlags.cancellationChecksEnabled() || FeatureFlags.coroutineLifecycleEnabled()) {
            coroutineContext.ensureActive()
        }

        // A request is filed only when none is marked active, and it is marked as soon as
        // requestNetwork returns.
        if (requestHolder.requested) {
            NetworkRequestHolder.logger.g().F(317).n("Network request already active. Ignoring.")
        } else {
            val request = NetworkRequest.Builder().clearCapabilities()
                .addTransportType(5).build()
            requestHolder.connectivityManager.requestNetwork(request, requestHolder.networkCallback)
            requestHolder.requested = true
            NetworkRequestHolder.logger.b().F(316).q("Network request created: %s", request)
        }

        logger.e().F(282).q("===== MoseyController start: channels: %s", channels)

        val moseyBinder = WifiHelper.getMoseyBinder()
        // Without the binder nothing was started, so only the pending request is released.
        if (moseyBinder == null) {
            metrics.reportStartResult(TransferAttemptResult.FAILURE_NULL_BINDER)
            requestHolder.release()
            return
        }

        // The country code reaches the binder before startMosey. A RemoteException from that
        // update is only logged and reported, and start continues.
        val countryCode = fetchCountryCode()
        if (FeatureFlags.cancellationChecksEnabled() || FeatureFlags.coroutineLifecycleEnabled()) {
            coroutineContext.ensureActive()
        }
        try {
            // Config bytes are built only under sendConfigEnabled; otherwise null is passed with
            // the code.
            val configBytes = if (FeatureFlags.sendConfigEnabled()) {
                MessageParserKt.build(MessageParser.defaultInstance.l()).f()
            } else null
            moseyBinder.updateCountryCode(countryCode, configBytes)
            metrics.reportCommandResult(ServiceCommand.UPDATE, BinderStatus.SUCCESS)
        } catch (e: RemoteException) {
            logger.g().g(e).F(286).n("Failed to update country code.")
            metrics.reportCommandResult(ServiceCommand.UPDATE, BinderStatus.REMOTE_EXCEPTION)
        }

        try {
            // Only RemoteException is marked retryable for startMosey, using either the
            // flag-driven policy or RetryPolicy.DEFAULT.
            val retryPolicy = if (FeatureFlags.startRetryEnabled()) {
                RetryPolicy.create(
                    Duration.ofMillis(FeatureFlags.instance.get().startRetryInitialDelayMs()),
                    FeatureFlags.instance.get().startRetryMaxAttempts().toInt()
                )
            } else {
                RetryPolicy.DEFAULT
            }
            // With the lifecycle flag, runningChannels is set inside the retried block right after
            // startMosey returns. Without it, both runningChannels and started are set after the
            // retry completes.
            if (FeatureFlags.coroutineLifecycleEnabled()) {
                Retrier.retry(retryPolicy, { e -> e is RemoteException }) {
                    moseyBinder.startMosey(channels.toIntArray(), nextStateStaChannel ?: 0)
                    runningChannels.value = channels
                }
            } else {
                Retrier.retry(retryPolicy, { e -> e is RemoteException }) {
                    moseyBinder.startMosey(channels.toIntArray(), nextStateStaChannel ?: 0)
                }
                runningChannels.value = channels
                started = true
            }

            // The handler thread and its looper are created before the interface lookup. They
            // therefore exist even when the interface is missing, and stopMoseyNow quits them.
            agentHolder.handlerThread = HandlerThread("MoseyNetworkThread")
            agentHolder.requireHandlerThread().start()
            agentHolder.handler = Handler(agentHolder.requireHandlerThread().looper)
            val interfaceName = agentHolder.interfaceName
            agentHolder.networkInterface = NetworkInterface.getByName(interfaceName)
            val networkInterface = agentHolder.networkInterface
            // A missing interface only skips building the agent. start still reports SUCCESS and
            // keeps its running state.
            if (networkInterface == null) {
                NetworkAgentHolder.logger.f().F(302).q("Interface %s not found", interfaceName)
            } else {
                // The network gets a single link-local fe80::/64 route on the interface. The link
                // addresses copy each non-null interface address along with its prefix length.
                val routeInfo = RouteInfo(IpPrefix("fe80::/64"), null, networkInterface.name, 1)
                NetworkAgentHolder.logger.b().F(299).q("route: %s", routeInfo)

                val linkAddresses = ArrayList<LinkAddress>()
                for (interfaceAddress in networkInterface.interfaceAddresses.filterNotNull()) {
                    linkAddresses.add(
                        LinkAddress(interfaceAddress.address, interfaceAddress.networkPrefixLength.toInt())
                    )
                }
                val linkProperties = LinkProperties()
                linkProperties.interfaceName = networkInterface.name
                linkProperties.setLinkAddresses(linkAddresses)
                linkProperties.addRoute(routeInfo)
                NetworkAgentHolder.logger.b().F(300).q("lp: %s", linkProperties)

                agentHolder.config = NetworkAgentConfig.Builder()
                    .setLegacyTypeName("WIFI_AWARE_FACTORY").setLegacyType(-1).build()
                // The provider and the agent share the handler thread's looper. The agent is
                // registered before markConnected, the order the platform NetworkAgent API
                // requires.
                agentHolder.networkProvider = NetworkProvider(
                    agentHolder.context, agentHolder.requireHandler().looper, "MoseyNetworkProvider"
                )
                agentHolder.networkAgent = MoseyNetworkAgent(
                    agentHolder.context,
                    agentHolder.requireHandler().looper,
                    agentHolder.capabilities,
                    linkProperties,
                    agentHolder.config,
                    agentHolder.networkProvider
                )
                NetworkAgentHolder.logger.b().F(303).n("Registering network agent")
                agentHolder.requireNetworkAgent().register()
                NetworkAgentHolder.logger.b().F(304).n("Connecting network agent")
                agentHolder.requireNetworkAgent().markConnected()
                NetworkAgentHolder.logger.b().F(301).n("Mosey network started")
            }

            metrics.reportStartResult(TransferAttemptResult.SUCCESS)

            // This job follows country code broadcasts for as long as mosey runs. stop cancels it
            // before tearing down.
            val updateContext =
                if (FeatureFlags.coroutineLifecycleEnabled()) mainDispatcher else EmptyCoroutineContext
            updateJob = scope.launch(updateContext.plus(CoroutineName("MoseyUpdateCountryCode"))) {
                countryCodeChanges.collect { requestUpdate(it) }
            }
        } catch (remoteException: RemoteException) {
            requestHolder.release()
            if (FeatureFlags.coroutineLifecycleEnabled()) {
                updateJob?.cancel()
            }
            logger.f().g(remoteException).F(284).n("Failed to start mosey network.")
            runningChannels.value = emptyList()
            started = false
            metrics.reportStartResult(TransferAttemptResult.FAILURE_REMOTE_EXCEPTION)
        } catch (nullPointerException: NullPointerException) {
            if (FeatureFlags.startRetryEnabled()) {
                requestHolder.release()
                if (FeatureFlags.coroutineLifecycleEnabled()) {
                    updateJob?.cancel()
                }
                logger.f().g(nullPointerException).F(285).n("Failed to bring up mosey network.")
                runningChannels.value = emptyList()
                started = false
                metrics.reportStartResult(TransferAttemptResult.FAILURE_NULL_POINTER_EXCEPTION)
            } else {
                metrics.reportStartResult(TransferAttemptResult.FAILURE_NULL_POINTER_EXCEPTION)
                if (FeatureFlags.coroutineLifecycleEnabled()) {
                    updateJob?.cancel()
                }
                runningChannels.value = emptyList()
                started = false
                throw nullPointerException
            }
        }
        logger.e().F(283).n("===== MoseyController start: done")
    }

    /**
     * Triggers an update for the country code using the mosey binder api.
     */
    suspend fun requestUpdate(countryCode: String) {
        // Like requestStart, this only suspends until the command loop acknowledges the Update
        // command.
        sendCommand(MoseyCommand.Update(countryCode, CompletableDeferred()))
    }

    /**
     * Stops the network for mosey.
     * @param immediate: Skips the stop delay and the Wi-Fi reconnection afterwards.
     */
    suspend fun stop(state: ChannelState, immediate: Boolean) {
        // A held wake lock is released first, even when mosey turns out not to be running.
        val wakeLock = WakeLockHolder.wakeLock
        if (wakeLock != null && wakeLock.isHeld) {
            logger.e().F(292).n("Releasing wakelock from unexpected state.")
            WakeLockHolder.release()
        }
        // Not running, judged by the same flag split as start, returns here with nothing else
        // done, including no Wi-Fi reconnect.
        if (FeatureFlags.coroutineLifecycleEnabled() && runningChannels.value.isEmpty() ||
            !FeatureFlags.coroutineLifecycleEnabled() && !started
        ) {
            return
        }

        // Wait out the remaining minimum intervals since the last stop, start and update.
        val delayMs = if (!immediate) {
            val now = Clock.now().toMillis()
            // Each term is what remains of one minimum interval; the largest term wins, and 0 is
            // the floor. Example: minStopIntervalMs 3000 with the last stop 1000 ms ago gives
            // 2000. Intervals that have already passed produce negative terms that are ignored.
            maxOf(
                0L,
                FeatureFlags.instance.get().minStopIntervalMs() - (now - lastStopTime),
                FeatureFlags.instance.get().minStartIntervalMs() - (now - startTime),
                FeatureFlags.instance.get().minUpdateIntervalMs() - (now - lastUpdateTime),
            )
        } else {
            0L
        }
        logger.e().F(291).p("Delaying stop for %d ms", delayMs)

        // With nonCancellableStop, teardown sits in finally under NonCancellable. If the delay is
        // cancelled, the timestamp reset, update job cancel and stopMosey still run before the
        // cancellation propagates, but the reconnect below is skipped.
        if (FeatureFlags.instance.get().nonCancellableStop()) {
            try {
                if (delayMs > 0L) {
                    delay(delayMs)
                }
            } finally {
                withContext(NonCancellable) {
                    lastStopTime = 0L
                    startTime = 0L
                    lastUpdateTime = 0L
                    updateJob?.cancelAndJoin()
                    stopMosey()
                }
            }
        } else {
            if (delayMs > 0L) {
                delay(delayMs)
            }
            lastStopTime = 0L
            startTime = 0L
            lastUpdateTime = 0L
            val job = updateJob
            // With the lifecycle flag, the update job is joined, so its collector has finished
            // before stopMosey runs. Without the flag it is only cancelled.
            if (FeatureFlags.coroutineLifecycleEnabled()) {
                job?.cancelAndJoin()
            } else {
                job?.cancel()
            }
            stopMosey()
        }
        // Wi-Fi is reconnected only for non-immediate stops. start's restart path passes true and
        // so never reconnects.
        if (!immediate) {
            reconnectWifi(state)
        }
    }

    /**
     * With the lifecycle flag, stopMoseyNow runs on mainDispatcher under NonCancellable and
     * completes even if the caller is cancelled.
     */
    suspend fun stopMosey() {
        if (FeatureFlags.coroutineLifecycleEnabled()) {
            withContext(mainDispatcher.plus(NonCancellable)) { stopMoseyNow() }
            return
        }
        stopMoseyNow()
    }

    /**
     * This queues a Stop command and suspends until the command loop acknowledges it.
     */
    suspend fun requestStop(immediate: Boolean) {
        sendCommand(MoseyCommand.Stop(immediate, CompletableDeferred()))
    }

    /**
     * @return WifiManager or TelephonyManager countryCode, whichever is available first. Otherwise
     * returns a cached countryCode, the CSC system property or the default 00.
     */
    fun readCountryCode(): String {
        // A SecurityException from WifiManager yields null, so the code falls through to telephony
        // or the cache.
        var countryCode: String? = try {
            wifiManager.countryCode?.takeIf { it.isNotEmpty() }?.uppercase()
        } catch (e: SecurityException) {
            logger.g().g(e).F(260).n("Unable to retrieve CC from wifiManager")
            null
        }

        if (countryCode != null) {
            logger.e().F(259).q("WifiManager countryCode is: %s", countryCode)
        } else if (FeatureFlags.instance.get().useTelephonyCountryCode()) {
            countryCode = try {
                val iso = telephonyManager?.networkCountryIso?.takeIf { it.isNotEmpty() }
                logger.e().F(257).q("TelephonyManager countryCode is: %s", iso)
                iso?.uppercase()
            } catch (e: Exception) {
                logger.g().g(e).F(258).n("Unable to retrieve CC from TelephonyManager")
                null
            }
        }

        // A live code other than 00 is returned and, with caching on, passed to the store's save
        // first. A live 00 falls through to the cache and the system property.
        if (countryCode != null && countryCode != "00") {
            if (FeatureFlags.countryCodeCacheEnabled()) {
                lazyCountry.a().save(countryCode)
            }
            return countryCode
        }

        // The cached code is used unless it is missing or, for a finite non-negative maxAge, at
        // least maxAge old. Example: with maxAge 86400000 ms, a code cached 90000000 ms ago is
        // dropped. An infinite or negative maxAge never expires it.
        if (FeatureFlags.countryCodeCacheEnabled()) {
            val store = lazyCountry.a()
            val maxAge = FeatureFlags.instance.get().countryCodeCacheMaxAgeMs().milliseconds
            val cached = store.cachedCountryCode.get()
            val cachedCountryCode = if (cached == null ||
                !maxAge.isInfinite() && !maxAge.isNegative() &&
                Clock.nowMillis().milliseconds - cached.timestamp >= maxAge
            ) {
                null
            } else {
                cached.countryCode
            }
            if (cachedCountryCode != null) {
                logger.e().F(256).q("Using cached countryCode: %s", cachedCountryCode)
                return cachedCountryCode
            }
        }

        // This system property is read only under its flag, and an empty value counts as absent.
        if (FeatureFlags.instance.get().useCscCountryCode()) {
            val scCountryCode = SystemProperties.get("ro.csc.countryiso_code")
                ?.takeIf { it.isNotEmpty() }?.uppercase()
            if (scCountryCode != null) {
                logger.e().F(255).x("SystemProperty %s is: %s", "ro.csc.countryiso_code", scCountryCode)
                return scCountryCode
            }
        }
        logger.e().F(254)
            .n("Framework countryCode failed and no valid cache found. Returning default.")
        // At this point countryCode can only be null or 00, so the result is 00 either way.
        return countryCode ?: "00"
    }

    /**
     * Teardown runs in order: the binder's country code is refreshed, mosey is stopped, the agent
     * is unregistered, the handler looper is quit and the network request is released. A
     * RemoteException or ServiceSpecificException from the binder is reported and does not stop
     * the later steps.
     */
    fun stopMoseyNow() {
        if (FeatureFlags.coroutineLifecycleEnabled()) {
            // With the flag on, running state is cleared before any binder call. With it off, the
            // clear happens at the very end.
            runningChannels.getAndSet(emptyList())
        }

        val countryCode = readCountryCode()
        val configBytes = if (FeatureFlags.sendConfigEnabled()) {
            MessageParserKt.build(MessageParser.defaultInstance.l()).f()
        } else null

        val moseyBinder = WifiHelper.getMoseyBinder()

        // Without a binder, both the update and the stop are reported as FAILURE_NULL_BINDER, and
        // local teardown continues.
        if (moseyBinder != null) {
            try {
                moseyBinder.updateCountryCode(countryCode, configBytes)
                metrics.reportCommandResult(ServiceCommand.UPDATE, BinderStatus.SUCCESS)
            } catch (e: RemoteException) {
                logger.g().g(e).F(297).n("Failed to update country code.")
                metrics.reportCommandResult(ServiceCommand.UPDATE, BinderStatus.REMOTE_EXCEPTION)
            }

            logger.e().F(294).n("Calling stop mosey")
            try {
                moseyBinder.stopMosey()
                metrics.reportCommandResult(ServiceCommand.STOP, BinderStatus.SUCCESS)
            } catch (e: ServiceSpecificException) {
                logger.g().g(e).F(295).n("Failed to stop mosey network.")
                metrics.reportCommandResult(ServiceCommand.STOP, BinderStatus.SERVICE_SPECIFIC_EXCEPTION)
            } catch (e: RemoteException) {
                logger.g().g(e).F(296).n("Failed to stop mosey network.")
                metrics.reportCommandResult(ServiceCommand.STOP, BinderStatus.REMOTE_EXCEPTION)
            }
        } else {
            logger.g().F(293)
                .n("binder is null, unable to update country code or stop mosey.")
            metrics.reportCommandResult(ServiceCommand.UPDATE, BinderStatus.FAILURE_NULL_BINDER)
            metrics.reportCommandResult(ServiceCommand.STOP, BinderStatus.FAILURE_NULL_BINDER)
        }

        NetworkAgentHolder.logger.b().F(305).n("Unregistering network agent")
        // The agent is null when start found no interface, yet the handler was still created there
        // and is quit here. quitSafely lets messages that are already due finish first.
        if (agentHolder.networkAgent != null) agentHolder.requireNetworkAgent().unregister()
        NetworkAgentHolder.logger.b().F(306).n("Network agent unregistered")
        if (agentHolder.handler != null) agentHolder.requireHandler().looper.quitSafely()

        // The request is released whether or not the binder stop succeeded.
        requestHolder.release()
        if (!FeatureFlags.coroutineLifecycleEnabled()) {
            runningChannels.value = emptyList()
            started = false
        }
    }
}
