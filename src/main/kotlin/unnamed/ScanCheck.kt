package unnamed

import android.net.wifi.WifiManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * hasRecentScanOnChannel's timed check (WifiScan.kt, when DebugFlags say useTimedScan): has Wi-Fi
 * scan and answers true once a scan result lies on one of [frequencies]; results without one keep
 * it waiting, so the caller's timeout answers for a channel that is not seen.
 */
class ScanCheck(
    private val wifiManager: WifiManager,
    private val frequencies: List<Int>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean = suspendCancellableCoroutine { continuation ->
        val callback = object : WifiManager.ScanResultsCallback() {
            override fun onScanResultsAvailable() {
                if (wifiManager.scanResults.any { it.frequency in frequencies } && continuation.isActive) {
                    wifiManager.unregisterScanResultsCallback(this)
                    continuation.resume(true)
                }
            }
        }
        continuation.invokeOnCancellation { wifiManager.unregisterScanResultsCallback(callback) }
        wifiManager.registerScanResultsCallback(Runnable::run, callback)
        @Suppress("DEPRECATION")
        wifiManager.startScan()
    }
}
