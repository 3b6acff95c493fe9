package unnamed

import kotlin.Any
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.SendChannel

/**
 * The channel call that Java cannot make itself: trySend is name-mangled (it returns the
 * ChannelResult value class), so Java gets the raw result that the original bytecode saw.
 */
object ChannelCalls {
  private val unbox = ChannelResult::class.java.getMethod("unbox-impl")

  @JvmStatic
  @Suppress("UNCHECKED_CAST")
  fun trySend(channel: SendChannel<*>, element: Any?): Any? = unbox.invoke((channel as SendChannel<Any?>).trySend(element) as Any)
}

/** kotlinx.coroutines.channels.ClosedReceiveChannelException of the first build (StallWatchdog.kt catches it). */
typealias eag = kotlinx.coroutines.channels.ClosedReceiveChannelException
