package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The receive jobs' steps from the archive extractor's events to the saved files' URIs (the
 * list UploadCompletionHandler deletes on failure): variants 3, 5 and 7 keep the
 * FileCompleteEvents of [upstream], variants 4, 6 and 8 give each event's URI.
 */
class FallbackFlow(private val upstream: Flow<*>, private val variant: Int) : unnamed.Flow {
  override suspend fun collect(collector: FlowCollector<Any?>) {
    upstream.collect { value ->
      when (variant) {
        3, 5, 7 -> if (value is FileCompleteEvent) collector.emit(value)
        else -> collector.emit((value as FileCompleteEvent).uri)
      }
    }
  }
}
