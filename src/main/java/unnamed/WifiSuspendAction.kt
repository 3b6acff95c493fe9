/*
 * Implements a flow collector that does one of several per-value actions, chosen by variant.
 * Depending on the variant, it maps the value before forwarding it, filters on WifiManager state,
 * or records a downstream failure. It can also stop collection by throwing ecs(this) when a
 * predicate fails or matches. The meaning of holder and delegate changes with each variant, so the
 * variant number and the constructor arguments must agree.
 */
package unnamed

import android.net.wifi.WifiManager

import com.google.android.gms.nearby.sharing.TransferMetadata
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/**
 * Flow collector whose behaviour is selected by [variant]; most variants
 * forward the received value, or one derived from it, to a downstream collector.
 */
class WifiSuspendAction : FlowCollector<Any?> {

    private val variant: Int
    /**
     * Depending on the variant, this is a WifiManager, an InitiateTransferAction, a Ref, a
     * predicate or an action.
     */
    private val holder: Any
    /**
     * This is either the downstream collector, the first predicate argument, or a Ref that
     * receives a matched value.
     */
    private val delegate: Any

    constructor(downstream: FlowCollector<Any?>, wifiManager: WifiManager, variant: Int) {
        this.variant = variant
        holder = wifiManager
        delegate = downstream
    }

    constructor(downstream: FlowCollector<Any?>, holder: Any, variant: Int) {
        this.variant = variant
        delegate = downstream
        this.holder = holder
    }

    /**
     * Unlike the other two constructors, this one takes holder first and delegate second.
     */
    constructor(holder: Any, delegate: Any, variant: Int) {
        this.variant = variant
        this.holder = holder
        this.delegate = delegate
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (variant) {
            0 -> {
                val wifiManager = holder as WifiManager
                // The incoming value is ignored here; only the current AP state decides the
                // Boolean that is emitted.
                val isEnabled = !(wifiManager.getWifiApState() in intArrayOf(10, 12, 13))
                (delegate as FlowCollector<Any?>).emit(isEnabled)
            }
            1 -> {
                val wifiManager = holder as WifiManager
                // The value is never forwarded; Unit is emitted only while Wi-Fi is enabled, and
                // otherwise nothing is emitted.
                if (wifiManager.isWifiEnabled()) {
                    (delegate as FlowCollector<Any?>).emit(Unit)
                }
            }
            2 -> {
                val metadata = value as TransferMetadata
                val shareTarget = (holder as InitiateTransferAction).shareTarget
                (delegate as FlowCollector<Any?>).emit(
                    TransferUpdateEvent(shareTarget, metadata)
                )
            }
            3 -> {
                try {
                    (delegate as FlowCollector<Any?>).emit(value)
                } catch (e: Throwable) {
                    // Remember the failure raised downstream before passing it on
                    (holder as Ref.ObjectRef<Throwable?>).element = e
                    // Rethrowing lets the failure still propagate after the holder has captured
                    // it.
                    throw e
                }
            }
            4 -> {
                val predicate = holder as suspend (Any, Any?) -> Boolean
                // The predicate receives delegate as its first argument. A false result ends
                // collection with ecs(this).
                if (!predicate(delegate, value)) {
                    throw ecs(this)
                }
            }
            5 -> {
                val predicate = holder as suspend (Any?) -> Boolean
                // The first matching value is stored before collection is stopped, so the caller
                // can read it from the Ref.
                if (predicate(value)) {
                    (delegate as Ref.ObjectRef<Any?>).element = value
                    throw ecs(this)
                }
            }
            else -> {
                // The action runs before forwarding, so downstream sees the value only after the
                // action has finished.
                val action = holder as suspend (Any?) -> Any?
                action(value)
                (delegate as FlowCollector<Any?>).emit(value)
            }
        }
    }
}
