/*
 * Drives HttpClientFactory under Robolectric against a DeviceMoseyService registered as a binder,
 * and checks what reaches that service. The tests cover the channels a start asks for under
 * different country codes, usable frequencies and scans, a start held back while the soft AP is
 * on, and a same-band station dropped and then restored. They also cover the wake lock during a
 * transfer, the stop after the last client closes, country updates, and failure without a service.
 * A test declares the service when it needs it, sets up the Wi-Fi shadows, starts discovery and
 * idles the main looper before asserting.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.net.wifi.WifiScanner
import android.os.Looper
import android.telephony.TelephonyManager
import com.google.android.gms.nearby.sharing.TransferMetadata
import com.google.android.mosey.shadows.ShadowMoseyWifiManager
import com.google.android.moseyservice.DeviceMoseyService
import com.google.android.moseyservice.IMoseyService
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.toList
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowServiceManager
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowWifiInfo
import org.robolectric.shadows.ShadowWifiScanner

@RunWith(RobolectricTestRunner::class)
class HttpClientFactoryTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Records each action and result the factory reports through the callback given at
     * construction; the no-service test expects exactly one entry.
     */
    private val calls = mutableListOf<kotlin.Pair<ServiceAction, BinderCallResult>>()
    /**
     * Lazy, so the factory is built only when a test first touches it, after any declare() earlier
     * in that test.
     */
    private val controller by lazy { HttpClientFactory(context, Dispatchers.Unconfined, { action, result -> calls.add(action to result) }) }

    /** The shadow's state is static: Robolectric does not reset shadows a test configuration adds. */
    @After
    fun resetWifi() = ShadowMoseyWifiManager.resetMosey()

    private fun declare(): DeviceMoseyService {
        // A system app holds the location permissions the country code's Wi-Fi source needs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION)
        // Registered as a binder and marked declared under DeviceMoseyService.NAME; the tests read
        // this instance's starts, stops and updates to see what the factory sent.
        val service = DeviceMoseyService(2, true)
        ShadowServiceManager.addBinderService(DeviceMoseyService.NAME, IMoseyService::class.java, service)
        ShadowServiceManager.setServiceDeclaredOrNot(DeviceMoseyService.NAME, true)
        return service
    }

    /** The radio may use channel 149's band (5745 MHz) but not channel 44's. */
    private fun highBandOnly() {
        shadowOf(context.getSystemService(WifiManager::class.java)).setUsableChannels(listOf(5745))
    }

    /** Runs what the main looper holds (Wi-Fi Direct answers and broadcasts arrive there). */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun discoveryStartsMoseyOnTheCountrysUsableChannel() {
        val service = declare()
        ShadowMoseyWifiManager.setCountryCode("us")
        highBandOnly()

        controller.create("HttpSendProvider").startDiscovery()
        idle()

        // Only 5745 MHz (channel 149) is usable, so the single start carries 149 alone; the code
        // set as lowercase us reaches the service as US.
        assertArrayEquals(intArrayOf(149), service.starts.single().channels)
        // The country callback may report the same code again once it is registered.
        assertEquals("US", service.updates.first().countryCode)
        // Once discovery has started, the dispatcher's state is PrepareBestChannel rather than
        // Idle.
        assertTrue(controller.dispatcher.value is PrepareBestChannel)
    }

    @Test
    fun inJapanAScanOnTheLowBandKeepsChannel44() {
        val service = declare()
        ShadowMoseyWifiManager.setCountryCode("JP")
        highBandOnly()
        val lowBand = ScanResult().apply { frequency = 5180; BSSID = "02:00:00:00:00:01" }
        Shadow.extract<ShadowWifiScanner>(context.getSystemService(WifiScanner::class.java)).setScanResults(listOf(lowBand))

        controller.create("HttpSendProvider").startDiscovery()
        idle()

        // 5180 MHz is channel 36, so 44's own 5220 MHz is still unusable; in JP the low-band scan
        // result alone keeps 44, after 149.
        assertArrayEquals(intArrayOf(149, 44), service.starts.single().channels)
    }

    @Test
    fun channel44IsKeptWhereItsOwnFrequencyIsUsable() {
        val service = declare()
        ShadowMoseyWifiManager.setCountryCode("US")
        shadowOf(context.getSystemService(WifiManager::class.java)).setUsableChannels(listOf(5745, 5220))

        controller.create("HttpSendProvider").startDiscovery()
        idle()

        // 5220 MHz is channel 44 (5000 + 5 × 44), so here 44 follows 149 with no scan and no JP
        // country code.
        assertArrayEquals(intArrayOf(149, 44), service.starts.single().channels)
    }

    @Test
    fun inJapanAScanWithTwoLowBandResultsKeepsChannel44() {
        val service = declare()
        ShadowMoseyWifiManager.setCountryCode("JP")
        highBandOnly()
        val first = ScanResult().apply { frequency = 5180; BSSID = "02:00:00:00:00:01" }
        val second = ScanResult().apply { frequency = 5200; BSSID = "02:00:00:00:00:02" }
        Shadow.extract<ShadowWifiScanner>(context.getSystemService(WifiScanner::class.java)).setScanResults(listOf(first, second))

        controller.create("HttpSendProvider").startDiscovery()
        idle()

        // Two low-band results still add 44 once: the start carries two channels, not three.
        assertArrayEquals(intArrayOf(149, 44), service.starts.single().channels)
    }

    @Test
    fun startWaitsForTheSoftApToTurnOff() {
        val service = declare()
        highBandOnly()
        ShadowMoseyWifiManager.setWifiApEnabled(true)

        controller.create("HttpSendProvider").startDiscovery()
        idle()
        // The soft AP is on, so after idling no start has reached the service.
        assertEquals(0, service.starts.size)

        ShadowMoseyWifiManager.setWifiApEnabled(false)
        // The AP-state broadcast, delivered by the next idle(), lets the held-back start go out
        // exactly once.
        context.sendBroadcast(Intent(WifiManager.WIFI_AP_STATE_CHANGED_ACTION))
        idle()
        assertEquals(1, service.starts.size)
    }

    @Test
    fun aStationOnTheSameBandIsDisconnectedAndRecoveredAfterTheStop() {
        val service = declare()
        highBandOnly()
        val station = ShadowWifiInfo.newInstance()
        shadowOf(station).setSSID("Home")
        shadowOf(station).setFrequency(5180)
        shadowOf(station).setNetworkId(7)
        val wifiManager = context.getSystemService(WifiManager::class.java)
        shadowOf(wifiManager).setConnectionInfo(station)
        val home = ScanResult().apply { SSID = "Home"; frequency = 5180 }
        Shadow.extract<ShadowWifiScanner>(context.getSystemService(WifiScanner::class.java)).setScanResults(listOf(home))
        val send = controller.create("HttpSendProvider")

        send.startDiscovery()
        idle()
        // The station on 5180 MHz shares the 5 GHz band with channel 149, so starting disconnects
        // it once.
        assertEquals(1, ShadowMoseyWifiManager.getDisconnectCount())

        send.close()
        idle()
        assertEquals(1, service.stops.size)
        // After the stop, the station's network id 7 is the last one re-enabled through
        // WifiManager, which restores the home connection.
        assertEquals(7, shadowOf(wifiManager).lastEnabledNetwork.first)
    }

    @Test
    fun aTransferHoldsTheWakeLockAndTheMoseyNetworkIsPublished() {
        declare()
        highBandOnly()
        val send = controller.create("HttpSendProvider")
        send.startDiscovery()
        idle()
        val network = ShadowNetwork.newInstance(5)
        // single() also requires that the start registered exactly one network callback; making
        // that network available publishes it on controller.mosey.
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).networkCallbacks.single().onAvailable(network)
        assertEquals(network, controller.mosey.network.value)

        runBlocking { send.startTransfer("peer", null) }
        // The wake lock is held from startTransfer until endTransfer releases it.
        assertTrue(WakeLockHelper.wakeLock.isHeld)

        runBlocking { send.endTransfer("peer", null) }
        assertFalse(WakeLockHelper.wakeLock.isHeld)
    }

    @Test
    fun lastClientClosingStopsMosey() {
        val service = declare()
        highBandOnly()
        val send = controller.create("HttpSendProvider")
        val receive = controller.newClient("ReceiveProvider")
        send.startDiscovery()
        receive.startReceive()
        idle()

        send.close()
        // One client still open keeps Mosey running; no idle() runs between the closes, so the
        // stop must come from receive.close() itself.
        assertEquals(0, service.stops.size)
        receive.close()

        assertEquals(1, service.stops.size)
        assertEquals(Idle.INSTANCE, controller.dispatcher.value)
    }

    @Test
    fun wifiCountryChangeReachesTheServiceAsUpdate() {
        val service = declare()
        ShadowMoseyWifiManager.setCountryCode("US")
        highBandOnly()
        controller.create("HttpSendProvider").startDiscovery()
        idle()

        // While Mosey runs, the active-country-code callback's codes go to the service (CountryCodeUpdater).
        ShadowMoseyWifiManager.setCountryCode("de")
        idle()
        // The callback runs on the provider's I/O executor.
        repeat(500) { if (service.updates.last().countryCode != "DE") Thread.sleep(10) }

        // The first update keeps the start's US; DE from the changed code arrives as a later
        // update.
        assertEquals("US", service.updates.first().countryCode)
        assertEquals("DE", service.updates.last().countryCode)
    }

    @Test
    fun withoutServiceTheLinkNeverComesUp() {
        controller.create("HttpSendProvider").startDiscovery()
        idle()

        assertEquals(Idle.INSTANCE, controller.dispatcher.value)
        // No state observing the country code appears within 100 ms, so the wait returns null.
        assertNull(runBlocking { withTimeoutOrNull(100) { controller.dispatcher.first { it.observeCountryCode() } } })
        // Exactly one start was attempted, and it failed on a null binder; nothing retried it in
        // the meantime.
        assertEquals(listOf(ServiceAction.START to BinderCallResult.FAILURE_NULL_BINDER), calls)
    }

    /**
     * A send (ShareSendJob as NsdSendProvider starts it, after its transfer asked for the link) waits for the
     * link: with no service the link never comes up, and after the wait (30 s as coded; no flag shortens it)
     * the host gets 1010.
     */
    @Test
    fun withoutServiceTheWaitingSendGetsItsFailureStatus() {
        val sender = NsdSendProvider(context, controller, CoroutineScope(SupervisorJob() + Dispatchers.IO), Dispatchers.IO, Dispatchers.IO)
        runBlocking { sender.httpSender.startTransfer("transfer", null) }
        idle()
        val target = DiscoveredTarget(1L, TargetInfo(null), Job(), Channel(1), null, false)
        val updates = Channel<Any>(Channel.UNLIMITED)

        runBlocking {
            Lambdas.scoped(ShareSendJob(DeferredResult.of(CompletableDeferred(ShareContent())), target, sender, "Sender", "transfer",
                ChannelUnion.channel(updates), null))(this)
        }

        // Closing the channel lets toList() return the statuses already sent instead of waiting
        // for more.
        updates.close()
        assertEquals(listOf(1003, 1010), runBlocking { updates.toList() }.map { (it as TransferMetadata).status })
    }
}
