package unnamed

import android.Manifest
import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.IpPrefix
import android.net.LinkAddress
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkAgentConfig
import android.net.NetworkProvider
import android.net.NetworkRequest
import android.net.RouteInfo
import android.net.wifi.WifiAvailableChannel
import android.net.wifi.WifiManager
import android.net.wifi.WifiScanner
import android.net.wifi.aware.WifiAwareManager
import android.net.wifi.p2p.WifiP2pGroup
import android.net.wifi.p2p.WifiP2pManager
import android.os.Binder
import android.os.Handler
import android.os.HandlerThread
import android.os.RemoteException
import android.os.SystemClock
import java.net.NetworkInterface
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.channels.Channel as KChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import `j$`.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlinx.coroutines.withTimeoutOrNull

/** Records each call on the Mosey service and its outcome (the app's call recorder). */
fun interface ServiceMetrics {
    fun record(action: ServiceAction, result: BinderCallResult)
}

/**
 * The Mosey link controller; its callers know it as HttpClientFactory, and the DI graph holds it as
 * the sharedStateProvider singleton. Send and receive each hold a client context
 * ([create]/[newClient]) whose requests arrive on [events]. The first commit's HoppingEventLoop
 * handles them in order: it keeps the contexts, derives the next state (Idle, Initializing,
 * PrepareBestChannel, PrepareAnyChannel, OnBestChannel, InUse), starts Mosey through its start jobs
 * (HoppingStartJob, WifiScanCoroutine 3: [selectChannels] by country, then [startOnChannels]) when
 * a client first needs the link and stops it ([stopState]) when the last one lets go. [dispatcher]
 * is what a send waits on before it talks to a peer; [mosey] publishes the Mosey network.
 */
class HttpClientFactory @JvmOverloads constructor(
    @JvmField val context: Context,
    /** The controller's own context: its event loop and start jobs run in it. */
    @JvmField val coroutineContext: CoroutineContext,
    @JvmField val serviceMetrics: ServiceMetrics,
    /** The current country code; by default CountryCodeProvider's (Wi-Fi, telephony, cache, system property, "00"). */
    private val countryCodeReader: (() -> String)? = null,
) {
    companion object {
        @JvmField
        val logger = LogTag.of("com/google/android/mosey/network/MoseyControllerImpl")

        /** The 5 GHz channels Mosey prefers where the flags name none for the country. */
        private val DEFAULT_CHANNELS = listOf(149, 44)

        /** Only scan results of the last 180 s count (timestamps are microseconds since boot). */
        private const val RECENT_SCAN_MICROS = 180_000_000L

        /** How often a Wi-Fi Aware session or Wi-Fi Direct group is looked for again while it lasts. */
        private const val TEARDOWN_POLL_MILLIS = 200L

        /** A job's completion as DispatchFunction2 kind 7 hands it on (nothing builds that kind): a failure is logged. */
        /**
         * Whether the hardware can hop channels, as HoppingEventLoop asks at its start (and again
         * while the extra setting is on). No client in the tree reports it (MoseyHardwareCapability
         * holds only the gesture), so the answer is no and notifyDaemon is never reached.
         */
        @JvmStatic
        fun isChannelHoppingSupportedByHardware(): Any = false

        @JvmStatic
        fun handleError(factory: HttpClientFactory, error: Throwable?): Any {
            if (error != null) logger.atWarning().withCause(error).log("Controller job failed.")
            return Unit
        }
    }

    private val scope = CoroutineScope(coroutineContext + SupervisorJob())
    private val eventChannel = KChannel<Any>(KChannel.UNLIMITED)

    /** The controller's event channel: client contexts send their events here. */
    @JvmField
    val events: Channel = ChannelUnion.channel(eventChannel)

    /** The open client contexts by session id. */
    @JvmField
    val contexts = ConcurrentHashMap<String, ControllerContext>()

    /** Session ids of transfers that began while the link was up; their end keeps it up a while. */
    @JvmField
    val trackedSessionIds: MutableSet<String> = LinkedHashSet()

    /** The state (a MoseyController); HoppingEventLoop publishes each next state here. */
    @JvmField
    val currentState = MutableStateFlow<Any>(Idle.INSTANCE)

    /** The controller's state as a send waits on it: the link is up once a state is connected. */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val dispatcher: StateFlow<MoseyController> = currentState as StateFlow<MoseyController>
    /** [dispatcher], as SharingTaskContinuation 17 waits on it before advertising. */
    @JvmField val stateFlow: StateFlow<MoseyController> = dispatcher

    /** The station's connection, read when the event loop asks ([readStaInfo]). */
    @JvmField
    val currentStaInfo = StaInfoSource { readStaInfo() }

    /** When the last transfer, receive and Mosey run ended (elapsed-realtime ms), as the event loop records them. */
    @JvmField var lastTransmitEndMillis = 0L
    @JvmField var lastReceiveEndMillis = 0L
    @JvmField var lastStartEndMillis = 0L

    @JvmField
    val wifiManager: WifiManager? = context.getSystemService(WifiManager::class.java)

    @JvmField
    val wifiScanner: WifiScanner? = context.getSystemService(WifiScanner::class.java)

    /** The Mosey network request; [network] is the network once it is up. */
    @JvmField
    val mosey = NetworkRequestHolder(context)

    private val agentHolder = NetworkAgentHolder(context)

    /** The Mosey network (null while there is none), as the send side's browse waits for it (SuspendBody 7). */
    @JvmField
    val state: FlowState = object : FlowState, StateFlow<Any?> by mosey.getNetwork() {}

    /** The link's traffic counters and the job a reset waits for (SuspendBody 0). */
    @JvmField var bytesSent = 0L
    @JvmField var bytesReceived = 0L
    @JvmField var elapsedMillis = 0L
    @JvmField var job: unnamed.Job? = null

    /** The country-code cache a country-code update stores into (CountryCodeUpdater) and the provider reads. */
    private val countryCache by lazy { CacheHolder(null as Checks2?) }
    @JvmField val cacheProvider = ObjectProvider { countryCache }

    /** The country code's sources and change flows (its I/O runs on an app dispatcher, as the provider wants one). */
    private val countryCodes by lazy {
        CountryCodeProvider(context, SettingsProvider { countryCache }, Dispatchers.Default, Dispatcher(Dispatchers.IO))
    }

    /** The country-code changes SuspendBody 1 hands to CountryCodeUpdater while Mosey runs. */
    @JvmField val flowHolder = CountryFlowSource { countryCodes.observeCountryCode() }

    private fun countryCode(): String = countryCodeReader?.invoke() ?: countryCodes.getCountryCode()

    /** The running start job, if any. */
    @JvmField
    val startJobHolder = AtomicRef(null)

    private val p2pManager: WifiP2pManager? = context.getSystemService(WifiP2pManager::class.java)

    /** The Wi-Fi Direct channel the group is asked through, made on first use and kept. */
    private val p2pChannel by lazy { p2pManager?.initialize(context, context.mainLooper, null) }

    private val binder = Binder()
    private var moseyClient: MoseyClient? = null
    @Volatile
    private var runningChannels: List<Int> = emptyList()

    @Volatile
    private var updateJob: Job? = null

    init {
        scope.launch(CoroutineName("MoseyControllerEvents")) {
            Lambdas.scoped(HoppingEventLoop(this@HttpClientFactory, null))(this)
        }
    }

    /** Closes the controller (SuspendTask 4): its event loop and jobs end. */
    fun close() {
        updateJob?.cancel()
        scope.cancel()
    }

    /** A client context for the named client ("HttpSendProvider", "ReceiveProvider"). */
    fun create(name: String): ControllerContext = ControllerContext(name, events)

    fun newClient(name: String): ControllerContext = create(name)

    /** The Mosey service client, looked up once it is there. */
    private fun client(): MoseyClient? = moseyClient ?: MoseyClientFactory.createClient().also { moseyClient = it }

    /**
     * The station's connection, when Wi-Fi is connected: read as StaNetwork's mapper
     * (WifiInfoAdapter) reads it, with the placeholder BSSID and SSID as absent and the SSID unquoted.
     */
    private fun readStaInfo(): WifiStaInfo? {
        val info = wifiManager?.connectionInfo ?: return null
        if (info.frequency <= 0) return null
        val bssid = info.bssid?.takeIf { it != "02:00:00:00:00:00" }
        val ssid = info.ssid?.takeIf { it != WifiManager.UNKNOWN_SSID }?.removePrefix("\"")?.removeSuffix("\"")
        val links = info.affiliatedMloLinks.orEmpty()
        return WifiStaInfo(bssid, info.frequency, ssid, info.networkId, links.map { it.band }, links, null)
    }

    /** The station's connection a state (or an Initializing state's target) was derived with. */
    private fun staInfo(state: MoseyController): WifiStaInfo? = when (state) {
        is Initializing -> staInfo(state.target)
        is InUse -> state.wifiStaInfo
        is PrepareBestChannel -> state.wifiStaInfo
        is OnBestChannel -> state.wifiStaInfo
        is PrepareAnyChannel -> state.wifiStaInfo
        else -> null
    }

    /**
     * The channels to start on: the preferred ones for the country, unless the station's band asks
     * otherwise (mode 1 ignores the station).
     */
    suspend fun selectChannels(mode: Int, frequency: Int?, bands: List<Int>?): List<Int> {
        if (mode == 1 || frequency == null) return preferredChannels()
        val staBands = bands ?: emptyList()
        if (hasTwoGhzBand(staBands) && hasHighBand(staBands)) return preferredChannels()
        // A station above 5000 MHz keeps Mosey on 2.4 GHz channel 6, off the station's band.
        if (frequency > 5000 || hasHighBand(staBands)) return listOf(6)
        val channels = preferredChannels().toMutableList()
        if (frequency in 2400..2495 || hasTwoGhzBand(staBands)) channels.remove(6)
        return channels.ifEmpty { listOf(6) }
    }

    /** Band 1 (2.4 GHz) among a station's bands, as WifiHelper.containsOne asks. */
    private fun hasTwoGhzBand(bands: List<Int>) = bands.contains(1)

    /** Band 2 or 8 (5 or 6 GHz) among a station's bands, as WifiHelper.containsTwoOrEight asks. */
    private fun hasHighBand(bands: List<Int>) = bands.contains(2) || bands.contains(8)

    /**
     * The country's channels (149 and 44 unless the flags name one), each kept only where the
     * radio may use its band: from the allowed or usable channel list, or in Japan from recent scan
     * results on the low band. Channel 6 when none is left.
     */
    private suspend fun preferredChannels(): List<Int> {
        val countryCode = countryCode()
        logger.atDebug().withSite(247).log("===== Country code: %s", countryCode)
        val configured = FeatureFlags.instance.get().preferredChannelsConfig().channelsByCountry[countryCode]
        val channels = configured?.let { mutableListOf(it) } ?: DEFAULT_CHANNELS.toMutableList()
        val manager = wifiManager ?: return channels
        if (countryCode != "JP") {
            try {
                val frequencies = if (FeatureFlags.instance.get().useAllowedChannels()) {
                    manager.getAllowedChannels(WifiScanner.WIFI_BAND_24_GHZ or WifiScanner.WIFI_BAND_5_GHZ, WifiAvailableChannel.OP_MODE_WIFI_AWARE)
                } else {
                    manager.getUsableChannels(WifiScanner.WIFI_BAND_24_GHZ or WifiScanner.WIFI_BAND_5_GHZ, WifiAvailableChannel.OP_MODE_WIFI_AWARE)
                }.map { it.frequencyMhz }
                // 5735..5755 MHz brackets channel 149, 5210..5230 MHz channel 44.
                if (frequencies.none { it in 5735..5755 }) channels.remove(149)
                if (frequencies.none { it in 5210..5230 }) channels.remove(44)
            } catch (e: UnsupportedOperationException) {
                logger.atWarning().withCause(e).withSite(249).log("Unable to get allowed channels, falling back to the list of preferred channels")
                return channels
            }
        } else {
            val now = SystemClock.elapsedRealtime() * 1000L
            val recent = if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == 0) {
                (manager.scanResults as List<android.net.wifi.ScanResult>?).orEmpty().filter { now - it.timestamp <= RECENT_SCAN_MICROS }
            } else {
                emptyList()
            }
            val connectivity = context.getSystemService(ConnectivityManager::class.java)
            val onWifi = connectivity?.activeNetwork?.let { connectivity.getNetworkCapabilities(it)?.transportInfo } is android.net.wifi.WifiInfo
            // The low band counts as usable after a recent result in 5170..5250 MHz, three distinct
            // recent BSSIDs or a Wi-Fi connection; else a full scan decides.
            val lowBand = recent.any { it.frequency in 5170..5250 } || recent.map { it.BSSID }.toSet().size >= 3 || onWifi ||
                scanForLowBand()
            if (!lowBand) channels.remove(44)
        }
        logger.atDebug().withSite(248).log("===== Preferred channels: %s", channels)
        return channels.ifEmpty { listOf(6) }
    }

    /**
     * Brings Mosey up on [channels]: waits for Wi-Fi Aware, Wi-Fi Direct and the soft AP to be
     * down, disconnects a station sharing the band, requests the Mosey network, then calls the
     * service: update with the country code, then start (retried on RemoteException as the flags
     * say). Without a service the start fails with FAILURE_NULL_BINDER. [hoppingEnabled] (channel
     * hopping, as the start jobs pass it) stays false: see [isChannelHoppingSupportedByHardware].
     * The outcome goes to the event loop: InitializationCompleted, or InitializationFailed with the
     * cause; a start cancelled before Mosey runs leaves no network request behind.
     */
    suspend fun startOnChannels(channels: List<Int>, state: MoseyController, hoppingEnabled: Boolean) {
        val outcome: ContextMessage = try {
            startMosey(channels, state)
            InitializationCompleted.INSTANCE
        } catch (e: CancellationException) {
            if (runningChannels.isEmpty() && mosey.active) mosey.cancelRequest()
            throw e
        } catch (e: Exception) {
            InitializationFailed(e)
        }
        eventChannel.trySend(outcome)
    }

    private suspend fun startMosey(channels: List<Int>, state: MoseyController) {
        check(channels.isNotEmpty()) { "Must have at least one channel to start Mosey on, got none! " }
        if (runningChannels == channels) {
            logger.atDebug().withSite(290).log("Already running on the target channel, skipping start.")
            return
        }
        if (runningChannels.isNotEmpty()) {
            logger.atDebug().withSite(289).log("Already running on a different channel, restarting.")
            stopState(state, true)
        }
        logger.atInfo().withSite(278).log("awaiting Wi-Fi Aware/Direct/AP to turn down")
        awaitInterfacesDown()
        currentCoroutineContext().ensureActive()
        val manager = wifiManager
        val frequency = staInfo(state)?.frequency
        if (manager != null && frequency != null &&
            ((channels.contains(149) || channels.contains(44)) && frequency > 5000 || channels.contains(6) && frequency in 2400..2495)
        ) {
            logger.atDebug().withSite(287).log("Disconnect Wi-Fi because STA and mosey are running on the same band")
            manager.disconnect()
        }
        if (mosey.active) {
            logger.atWarning().withSite(317).log("Network request already active. Ignoring.")
        } else {
            // Transport 5 (Wi-Fi Aware) keeps connectivity holding up a network of that type.
            val request = NetworkRequest.Builder().clearCapabilities().addTransportType(5).build()
            mosey.connectivityManager.requestNetwork(request, mosey.networkCallback)
            mosey.active = true
            logger.atDebug().withSite(316).log("Network request created: %s", request)
        }
        logger.atDebug().withSite(282).log("===== MoseyController start: channels: %s", channels)
        val client = client()
        if (client == null) {
            serviceMetrics.record(ServiceAction.START, BinderCallResult.FAILURE_NULL_BINDER)
            mosey.cancelRequest()
            throw IllegalStateException("No Mosey service")
        }
        update(client, countryCode())
        val attempts = if (FeatureFlags.startRetryEnabled()) FeatureFlags.instance.get().startRetryMaxAttempts().toInt() else 1
        var delayMs = FeatureFlags.instance.get().startRetryInitialDelayMs()
        var attempt = 1
        while (true) {
            try {
                client.start(channels.toIntArray(), binder, ByteArray(0))
                break
            } catch (e: RemoteException) {
                if (attempt >= attempts) {
                    serviceMetrics.record(ServiceAction.START, BinderCallResult.REMOTE_EXCEPTION)
                    mosey.cancelRequest()
                    logger.atError().withCause(e).withSite(284).log("Failed to start mosey network.")
                    throw e
                }
                attempt++
                delay(delayMs)
                delayMs *= 2
            }
        }
        runningChannels = channels
        serviceMetrics.record(ServiceAction.START, BinderCallResult.SUCCESS)
        startAgent()
        // While Mosey runs, each network country change goes to the service as an update.
        updateJob = scope.launch(CoroutineName("MoseyUpdateCountryCode")) {
            Lambdas.scoped(SuspendBody(this@HttpClientFactory, null, 1))(this)
        }
        logger.atDebug().withSite(283).log("===== MoseyController start: done")
    }

    /**
     * Publishes the Mosey network through a NetworkAgent on mosey0 with the link-local route
     * fe80::/64. Without the interface the agent is skipped and the start still counts.
     */
    private fun startAgent() {
        val networkInterface = NetworkInterface.getByName(agentHolder.interfaceName)
        agentHolder.networkInterface = networkInterface
        if (networkInterface == null) {
            logger.atWarning().withSite(302).log("Interface %s not found", agentHolder.interfaceName)
            return
        }
        agentHolder.handlerThread = HandlerThread("MoseyNetworkThread").also { it.start() }
        agentHolder.handler = Handler(agentHolder.getHandlerThread().looper)
        val route = RouteInfo(IpPrefix("fe80::/64"), null, networkInterface.name, RouteInfo.RTN_UNICAST)
        val linkProperties = LinkProperties()
        linkProperties.interfaceName = networkInterface.name
        linkProperties.setLinkAddresses(networkInterface.interfaceAddresses.filterNotNull().map { LinkAddress(it.address, it.networkPrefixLength.toInt()) })
        linkProperties.addRoute(route)
        agentHolder.agentConfig = NetworkAgentConfig.Builder().setLegacyTypeName("WIFI_AWARE_FACTORY").setLegacyType(-1).build()
        agentHolder.networkProvider = NetworkProvider(context, agentHolder.getHandler().looper, "MoseyNetworkProvider")
        agentHolder.agent = MoseyNetworkAgent(context, agentHolder.getHandler().looper, agentHolder.capabilities, linkProperties, agentHolder.agentConfig, agentHolder.networkProvider)
        agentHolder.getAgent().register()
        agentHolder.getAgent().markConnected()
        logger.atDebug().withSite(301).log("Mosey network started")
    }

    private fun stopAgent() {
        agentHolder.agent?.unregister()
        agentHolder.agent = null
        agentHolder.handler?.looper?.quitSafely()
        agentHolder.handler = null
    }

    /**
     * Hands an event to the Mosey daemon, as HoppingEventLoop does after each event while channel
     * hopping is on. The service has no call for it (IMoseyService: start, stop, update, the
     * hardware query), and hopping is never on ([isChannelHoppingSupportedByHardware]), so it is
     * only logged.
     */
    suspend fun notifyDaemon(event: ChannelEvent) {
        logger.atDebug().log("No daemon call for channel event %s", event)
    }

    /** A full scan with the settings the recent-result checks stand for (all bands, full results, RNR). */
    private fun fullScanSettings() = WifiScanner.ScanSettings().apply {
        band = WifiScanner.WIFI_BAND_ALL
        reportEvents = WifiScanner.REPORT_EVENT_AFTER_EACH_SCAN or WifiScanner.REPORT_EVENT_FULL_SCAN_RESULT
        setRnrSetting(WifiScanner.WIFI_RNR_ENABLED)
        ignoreLocationSettings = true
    }

    /** Whether a full scan finds the 5 GHz low band in use (or three results) before it times out. */
    private suspend fun scanForLowBand(): Boolean {
        val scanner = wifiScanner ?: return false
        logger.atInfo().withSite(227).log("Trigger a scan to see if latest scan results qualified.")
        return Timeouts.withTimeoutOrNull(
            FeatureFlags.instance.get().fullScanTimeoutMs(),
            WifiScanSuspendLambda(scanner, fullScanSettings(), ScanCounter(), null, 1),
        ) as Boolean? ?: false
    }

    /**
     * Has Wi-Fi take back the station network Mosey displaced: a full scan looks for its SSID, and
     * when it is there the network is enabled directly (avoiding a BSSID blocklist).
     */
    /** [recoverWifi] of a station, as SharingTaskContinuation 5 calls it; none, nothing to do. */
    suspend fun applyWifiInfo(staInfo: WifiStaInfo?) {
        if (staInfo != null) recoverWifi(staInfo)
    }

    /** [recoverWifi] of the station with this SSID and network id (SharingTaskContinuation 6). */
    suspend fun applyNetwork(ssid: String?, networkId: Int?) {
        if (networkId != null) recoverWifi(WifiStaInfo(null, 0, ssid, networkId, emptyList<Any>(), emptyList<Any>(), null))
    }

    private suspend fun recoverWifi(staInfo: WifiStaInfo) {
        if (wifiScanner == null || staInfo.ssid == null) return
        val found = Timeouts.withTimeoutOrNull(
            FeatureFlags.instance.get().fullScanTimeoutMs(),
            WifiScanSuspendLambda(this, fullScanSettings(), staInfo.ssid, null, 0),
        ) as Boolean? ?: false
        if (found) {
            logger.atDebug().withSite(262).log("Found target SSID in full scan. Enable this network directly to avoid potential bssid blocklist")
            wifiManager?.enableNetwork(staInfo.networkId, true)
        } else {
            logger.atDebug().withSite(261).log("Target SSID not found in full scan.")
        }
    }

    /** Hands the country code to the service with the utilization config, as CountryCodeUpdater does. */
    private fun update(client: MoseyClient, countryCode: String) {
        try {
            logger.atInfo().withSite(333).log("===== Country code update: %s", countryCode)
            client.update(countryCode, UtilizationMessage.DEFAULT_INSTANCE.toByteArray())
            serviceMetrics.record(ServiceAction.UPDATE, BinderCallResult.SUCCESS)
        } catch (e: RemoteException) {
            logger.atWarning().withCause(e).withSite(334).log("Failed to update country code.")
            serviceMetrics.record(ServiceAction.UPDATE, BinderCallResult.REMOTE_EXCEPTION)
        }
    }


    /**
     * Waits until no Wi-Fi Aware session is attached and no Wi-Fi Direct group exists (each polled,
     * each for at most the teardown timeout, else the start fails), then until the soft AP is off
     * (re-checked on each AP state change).
     */
    private suspend fun awaitInterfacesDown() {
        val timeout = FeatureFlags.interfaceTeardownTimeoutMs()
        val aware = context.getSystemService(WifiAwareManager::class.java)
        checkNotNull(withTimeoutOrNull(timeout) { while (aware?.isDeviceAttached == true) delay(TEARDOWN_POLL_MILLIS) }) {
            "Wi-Fi Aware did not turn down"
        }
        val channel = p2pChannel
        if (p2pManager != null && channel != null) {
            checkNotNull(withTimeoutOrNull(timeout) { while (groupInfo(p2pManager, channel) != null) delay(TEARDOWN_POLL_MILLIS) }) {
                "Wi-Fi Direct did not turn down"
            }
        }
        FallbackFlow(context, IntentFilter(WifiManager.WIFI_AP_STATE_CHANGED_ACTION)).map { }.onStart { emit(Unit) }
            .first { wifiManager?.isWifiApEnabled != true }
    }

    private suspend fun groupInfo(p2p: WifiP2pManager, channel: WifiP2pManager.Channel): WifiP2pGroup? =
        suspendCancellableCoroutine { continuation -> p2p.requestGroupInfo(channel, GroupInfoForwarder(ScanState.of(continuation))) }

    /**
     * Stops Mosey when it runs: cancels the country updates, calls stop on the service, takes the
     * network down and, unless [immediate], has Wi-Fi reconnect.
     */
    suspend fun stopState(state: MoseyController, immediate: Boolean) {
        if (WakeLockHelper.wakeLock?.isHeld == true) WakeLockHelper.INSTANCE.releaseWakeLock()
        if (runningChannels.isEmpty()) return
        runningChannels = emptyList()
        updateJob?.cancelAndJoin()
        updateJob = null
        val client = client()
        if (client == null) {
            serviceMetrics.record(ServiceAction.STOP, BinderCallResult.FAILURE_NULL_BINDER)
        } else {
            logger.atDebug().withSite(294).log("Calling stop mosey")
            try {
                client.stop()
                serviceMetrics.record(ServiceAction.STOP, BinderCallResult.SUCCESS)
            } catch (e: RemoteException) {
                logger.atWarning().withCause(e).withSite(296).log("Failed to stop mosey network.")
                serviceMetrics.record(ServiceAction.STOP, BinderCallResult.REMOTE_EXCEPTION)
            }
        }
        stopAgent()
        mosey.cancelRequest()
        if (!immediate) {
            val staInfo = staInfo(state)
            if (staInfo != null) scope.launch(CoroutineName("MoseyRecoverWifi")) { recoverWifi(staInfo) }
        }
    }
}

/** The Mosey network once it is up, null while it is down (ReceiveProvider reads mosey.network). */
@Suppress("UNCHECKED_CAST")
val NetworkRequestHolder.network: StateFlow<Network?>
    get() = networkFlow as StateFlow<Network?>

/** A source of the country-code flow, as SuspendBody 1 reads it. */
fun interface CountryFlowSource {
    fun flow(): CountryCodeFlow
}

/** The station's connection as HoppingEventLoop reads it (currentStaInfo.getValue()): read when asked. */
class StaInfoSource(private val read: () -> WifiStaInfo?) {
    val value: WifiStaInfo? get() = read()
}
