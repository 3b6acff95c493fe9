/*
 * Throttles transfer updates: one whose status matches the last forwarded update goes downstream
 * as null unless minInterval has passed since that update's timestamp. A final update clears
 * lastEmitted, so the next transfer starts unthrottled.
 */
package unnamed

import com.google.android.gms.nearby.sharing.TransferMetadata
import kotlin.time.Duration
import kotlinx.coroutines.flow.FlowCollector

internal class MetadataThrottleCollector(
  private val downstream: FlowCollector<TransferUpdateEvent2?>,
  private val lastEmitted: ErrorHolder,
  private val minInterval: Duration,
) : FlowCollector<TransferUpdateEvent2> {
  override suspend fun emit(value: TransferUpdateEvent2) {
    var current: TransferUpdateEvent2? = value
    val metadata: TransferMetadata = value.transferMetadata
    val last = lastEmitted.value as TransferUpdateEvent2?
    val timeElapsed = metadata.timestampMillis - (last?.transferMetadata?.timestampMillis ?: 0L)
    if (metadata.isFinal) {
      lastEmitted.value = null
    } else if (last != null && metadata.status == last.transferMetadata.status) {
      // Drop updates with an unchanged status that arrive within the minimum interval
      if (timeElapsed < minInterval.inWholeMilliseconds) {
        // For example, with a 500 ms interval, last at 1000 and the same status at 1300, 300 <
        // 500, so null is emitted and the reference stays at 1000.
        current = null
      } else {
        lastEmitted.value = value
      }
    } else {
      lastEmitted.value = value
    }
    downstream.emit(current)
  }
}
