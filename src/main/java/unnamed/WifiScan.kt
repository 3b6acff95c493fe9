/*
 * Holds suspend helpers around WifiManager. One listens to Wi-Fi broadcasts through a chain of
 * flow wrappers. Another disconnects after registering a receiver for network state changes. A
 * third decides whether a channel has recent scan evidence, either by a timed scan check or from
 * the cached scan results.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.content.IntentFilter
import android.net.wifi.WifiManager
import android.os.SystemClock
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume

suspend fun collectWifiStateChanges(manager: WifiManager, context: Context) {
    // A settings flag picks which broadcast action drives the upstream flow.
    val upstream = FallbackFlow(
        context,
        if (SettingsHolder.INSTANCE.values().useWifiStateChangedAction()) IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION) else IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION)
    )

    // The upstream is wrapped with variant 1, so it is collected through a WifiInfoAdapter that
    // also runs variant 1, and is then merged with a SuspendForwarder.
    val downstream = MergedFlow(SuspendForwarder(null, 1, null), SuspendChainWrapper(upstream, 1), 2)
    val flow = WifiManagerCollector(downstream, null, manager, 1, null)

    @Suppress("UNCHECKED_CAST")
    dsr.Q(SuspendingCollector(flow as suspend eaz.() -> Unit))
    return
}

suspend fun disconnectAndAwait(wifiManager: WifiManager, context: Context) {
    return suspendCancellableCoroutine { continuation ->
        if (wifiManager.connectionInfo == null) {
            continuation.resume(Unit)
            return@suspendCancellableCoroutine
        }

        val receiver = WifiStateReceiver(continuation)
        // The receiver is unregistered here only when the coroutine is cancelled.
        continuation.invokeOnCancellation {
            context.unregisterReceiver(receiver)
        }

        // The receiver is registered before disconnect() is called, so a state broadcast sent
        // right after the disconnect is not missed.
        context.registerReceiver(receiver, IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION), 4)

        wifiManager.disconnect()
    }
}

@JvmField
val wifiScanKtClass: cmg = cmg.k("com/google/android/mosey/ext/WifiManagerKt")

suspend fun hasRecentScanOnChannel(wifiManager: WifiManager, context: Context, channel: Int): Boolean {
    // Channels 36, 40 and 44 are widened to the group 36, 40, 44, 48. Any other channel is checked
    // alone.
    val channelsToCheck =
        if (channel == 36 || channel == 40 || channel == 44) {
            listOf(36, 40, 44, 48)
        } else {
            listOf(channel)
        }

    val channelFrequencies =
        channelsToCheck.mapTo(ArrayList()) { channel ->
            var frequency = -1

            if (channel.toInt() > 0 && channel.toInt() < 14) {
                // For example, channel 6 gives 6 * 5 + 2407 = 2437. Channels outside the handled
                // ranges keep -1.
                frequency = channel.toInt() * 5 + 2407
            } else if (channel.toInt() == 14) {
                frequency = 2484
            } else if (channel.toInt() >= 36 && channel.toInt() < 166) {
                // For example, channel 36 gives 36 * 5 + 5000 = 5180.
                frequency = channel.toInt() * 5 + 5000
            }

            frequency
        }

    if (DebugFlags.values.current().useTimedScan()) {
        // If the timed check does not finish within 5000 ms, the result is null and becomes false.
        return (withTimeoutOrNull(5000L,
            ScanCheck(wifiManager, channelFrequencies, null)
        ) as Boolean?) ?: false
    } else {
        // A result other than 0 (PERMISSION_GRANTED) means the cached results are not read, and
        // the answer is false.
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != 0) {
            return false
        }

        val scanResults = wifiManager.scanResults ?: return false

        val isRecent = scanResults.any {
            // ScanResult.timestamp is in microseconds since boot, so elapsedRealtime() is scaled
            // by 1000. The limit of 180000000 µs is 180 s.
            SystemClock.elapsedRealtime() * 1000L - it.timestamp <= 180000000L &&
                    channelFrequencies.contains(it.frequency)
        }

        // This count ignores channels: it counts distinct BSSIDs among all results from the last
        // 180 s.
        val distinctBssidCount = scanResults
            .filter {
                SystemClock.elapsedRealtime() * 1000L - it.timestamp <= 180000000L
            }
            .map { it.BSSID }
            .distinct()
            .size

        // For example, three different access points seen in the last 180 s on other channels
        // still give true.
        return isRecent || distinctBssidCount >= 3
    }
}
