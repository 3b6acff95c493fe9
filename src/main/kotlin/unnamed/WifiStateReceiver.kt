package unnamed

import kotlinx.coroutines.CancellableContinuation

/**
 * disconnectAndAwait's receiver (WifiScan.kt) is the first commit's WifiDisconnectReceiver: it
 * resumes [continuation] once Wi-Fi reports the station disconnected.
 */
fun WifiStateReceiver(continuation: CancellableContinuation<kotlin.Unit>): WifiDisconnectReceiver =
    WifiDisconnectReceiver(ScanState.of(continuation))
