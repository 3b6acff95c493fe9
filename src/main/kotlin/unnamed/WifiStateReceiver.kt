package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * disconnectAndAwait's receiver (WifiScan.kt): on the first NETWORK_STATE_CHANGED that reports the
 * station disconnected it unregisters itself and resumes [continuation]. A cancellation
 * unregisters it through the continuation instead.
 */
class WifiStateReceiver(private val continuation: CancellableContinuation<kotlin.Unit>) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != WifiManager.NETWORK_STATE_CHANGED_ACTION) return
        @Suppress("DEPRECATION")
        val info = intent.getParcelableExtra<NetworkInfo>(WifiManager.EXTRA_NETWORK_INFO)
        @Suppress("DEPRECATION")
        if (info == null || info.isConnected || !continuation.isActive) return
        context.unregisterReceiver(this)
        continuation.resume(kotlin.Unit)
    }
}
