/*
 * Passes each value given to cp on to downstream in one of three ways chosen by kind. It can drop
 * a value that extra judges a repeat of the last one kept, turn an Intent into a doj of Wi-Fi info
 * and network state, or fold values into a running result held in a dsz cell.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.NetworkInfo

class NetworkStateMapper private constructor(private val kind: Int, private val downstream: eaz, val other: Any, val extra: Any): eaz {

    /**
     * Used for kind 1, where context becomes other for the permission check and holder becomes
     * extra for its wifiManager.
     */
    constructor(
        downstream: eaz,
        context: Context,
        holder: StaNetwork,
        kind: Int
    ) : this(kind, downstream, context, holder)

    constructor(
        extra: Any,
        other: Any,
        downstream: eaz,
        kind: Int
    ) : this(kind, downstream, other, extra)

    @Suppress("UNCHECKED_CAST")
    override suspend fun cp(value: Any?) {
        when (kind) {
            0 -> {

                val c = other as dsz<Any?>
                val previous = c.a
                // When the held value differs from edn.a, extra's b.a compares it with the new
                // one. A true result drops the new value without storing it.
                if (previous != edn.a
                    && (extra as eax).b.a(previous, value) as Boolean
                ) return
                c.a = value
                downstream.cp(value)
            }
            1 -> {
                val info: Intent? = value as Intent
                val networkInfo: NetworkInfo? =
                    info?.getParcelableExtra("networkInfo")

                StaNetwork.logger.e().I(430).r("networkInfo is: %s", networkInfo?.state)

                val wifiInfo =
                    when {
                        // Connection info is read only if the state is not DISCONNECTED and
                        // NEARBY_WIFI_DEVICES is granted. A null networkInfo gives a null state,
                        // which passes this test.
                        networkInfo?.state == NetworkInfo.State.DISCONNECTED ||
                                (other as Context).checkSelfPermission(
                            Manifest.permission.NEARBY_WIFI_DEVICES
                        ) != PackageManager.PERMISSION_GRANTED -> {
                            null
                        }
                        else -> {
                            (extra as StaNetwork).wifiManager.connectionInfo
                        }
                    }
                downstream.cp(
                    doj(wifiInfo, networkInfo?.state)
                )
            }
            else -> {
                val c = extra as dsz<Any?>
                val previous: Any? = c.a
                // The first value is stored as it is. For example, if other's a added numbers, a
                // held 3 and a new 4 would store and emit 7.
                c.a = if (previous != edn.a) {
                    (other as dsd).a(previous, value)
                } else {
                    value
                }
                downstream.cp(c.a)
            }
        }
    }
}
