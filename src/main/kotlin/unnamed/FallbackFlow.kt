package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A broadcast's intents (variant 0), or the receive jobs' steps from the archive extractor's events to the saved files' URIs (the
 * list UploadCompletionHandler deletes on failure): variants 3, 5 and 7 keep the
 * FileCompleteEvents of [upstream], variants 4, 6 and 8 give each event's URI.
 */
class FallbackFlow(private val upstream: Flow<*>, private val variant: Int) : unnamed.Flow {
  /** The intents of broadcasts matching [filter], as WifiScan.kt's Wi-Fi state wait reads them (variant 0). */
  constructor(context: Context, filter: IntentFilter) : this(broadcasts(context, filter), 0)

  override suspend fun collect(collector: FlowCollector<Any?>) {
    upstream.collect { value ->
      when (variant) {
        0 -> collector.emit(value)
        3, 5, 7 -> if (value is FileCompleteEvent) collector.emit(value)
        else -> collector.emit((value as FileCompleteEvent).uri)
      }
    }
  }
}

private fun broadcasts(context: Context, filter: IntentFilter): Flow<Intent> = callbackFlow {
  val receiver = object : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
      trySend(intent)
    }
  }
  context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
  awaitClose { context.unregisterReceiver(receiver) }
}
