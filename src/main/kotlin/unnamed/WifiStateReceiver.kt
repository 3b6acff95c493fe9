package unnamed

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * disconnectAndAwait's receiver (WifiScan.kt) is the first commit's WifiDisconnectReceiver: it
 * resumes [continuation] once Wi-Fi reports the station disconnected.
 */
fun WifiStateReceiver(continuation: CancellableContinuation<kotlin.Unit>): WifiDisconnectReceiver =
    WifiDisconnectReceiver(object : ScanState {
        override fun isActive(): Boolean = continuation.isActive

        override fun resume(result: Any?) = continuation.resume(kotlin.Unit)

        override fun offer(result: Any?) = continuation.resume(kotlin.Unit)
    })
