/*
 * Adapts several value streams through one FlowCollector whose id picks the behaviour in emit:
 * reporting hotspot state, passing on a signal only while Wi-Fi is on, turning network-change
 * intents into connection info, wrapping transfer metadata, recording downstream exceptions, and
 * stopping on predicates. The constructors only fix which object sits in target and which in
 * collector. emit then casts both according to id.
 */
package unnamed

import android.content.Intent
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import com.google.android.gms.nearby.sharing.TransferMetadata
import kotlinx.coroutines.flow.FlowCollector

class WifiStateFlow private constructor(
    private val id: Int,
    private val target: Any?,
    private val collector: Any?,
) : FlowCollector<Any?> {

    /**
     * Each public constructor reorders its arguments into (id, target, collector), so the id must
     * match the types passed or the casts in emit throw ClassCastException.
     */
    constructor(collector: FlowCollector<Any?>, wifiManager: WifiManager, id: Int) : this(id, wifiManager, collector)

    constructor(collector: FlowCollector<Any?>, target: Any?, id: Int) : this(id, target, collector)

    constructor(target: Any?, collector: Any?, id: Int) : this(id, target, collector)

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (id) {
            0 -> {
                // Emits true only when the hotspot is in none of the listed states, so state 13
                // yields false.
                val wifiApState = (target as WifiManager).wifiApState
                // 10, 12 and 13 are the disabling, enabling and enabled hotspot states
                (collector as FlowCollector<Any?>).emit(wifiApState != 10 && wifiApState != 12 && wifiApState != 13)
            }
            1 -> {
                // The incoming value is ignored, and nothing is emitted while Wi-Fi is off.
                if ((target as WifiManager).isWifiEnabled) {
                    (collector as FlowCollector<Any?>).emit(Unit)
                }
            }
            2 -> {
                val networkInfo = (value as Intent).getParcelableExtra<NetworkInfo>("networkInfo")
                (WifiNetworkMonitor.logger.e().F(320) as cas).q("networkInfo is: %s", networkInfo?.state)
                // A missing extra leaves networkInfo null, which is not DISCONNECTED, so it still
                // reads connection info. Only an explicit DISCONNECTED state emits null.
                val connectionInfo = if (networkInfo?.state != NetworkInfo.State.DISCONNECTED) {
                    (target as WifiNetworkMonitor).wifiManager.connectionInfo
                } else {
                    null
                }
                (collector as FlowCollector<Any?>).emit(connectionInfo)
            }
            3 -> {
                val metadata = value as TransferMetadata
                (collector as FlowCollector<Any?>).emit(TransferUpdate((target as TransferSession).target, metadata))
            }
            4 -> {
                // Remembers an exception thrown downstream before passing it on
                try {
                    (collector as FlowCollector<Any?>).emit(value)
                } catch (e: Throwable) {
                    (target as dgz).a = e
                    // Rethrowing keeps the downstream failure propagating after it is stored.
                    throw e
                }
            }
            5 -> {
                // A false result from the predicate on (collector, value) aborts emit by throwing
                // dpv built from this collector.
                if (!(target as suspend (Any?, Any?) -> Boolean)(collector, value)) {
                    throw dpv(this)
                }
            }
            6 -> {
                // Keeps the first value matching the predicate and stops the flow
                if ((target as suspend (Any?) -> Boolean)(value)) {
                    (collector as dgz).a = value
                    throw dpv(this)
                }
            }
            else -> {
                (target as suspend (Any?) -> Any?)(value)
                (collector as FlowCollector<Any?>).emit(value)
            }
        }
    }
}
