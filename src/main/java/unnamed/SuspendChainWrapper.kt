/*
 * Turns a wrapped object into a flow whose collection depends on variant. Most variants cast the
 * object to a Flow and collect it through a WifiInfoAdapter. Variant 10 emits the object itself
 * once, and the other variants treat it as a string array or a SharedFlow.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

class SuspendChainWrapper(
    private val wrapped: Any,
    private val variant: Int
) : CountryCodeFlow {

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (variant) {
            // Each of variants 0 to 8 hands its own number to the adapter, so the adapter runs the
            // same variant as this wrapper.
            0, 1, 2, 3, 4, 5, 6, 7, 8 -> {
                val upstreamFlow = wrapped as Flow<Any?>
                upstreamFlow.collect(WifiInfoAdapter(collector, variant))
            }
            9 -> {
                // The wrapped array is only read up to a fixed length of 0, so nothing is emitted
                for (index in 0 until 0) {
                    collector.emit((wrapped as Array<String>)[index])
                }
            }
            10 -> {
                collector.emit(wrapped)
            }
            // Variant 11 does not pass its own number on: its adapter is built with variant 12.
            11 -> {
                val upstreamFlow = wrapped as Flow<Any?>
                upstreamFlow.collect(WifiInfoAdapter(collector, 12))
            }
            else -> (wrapped as SharedFlow<Any?>).collect(ecj(dsw(), collector, 0))
        }
    }
}
