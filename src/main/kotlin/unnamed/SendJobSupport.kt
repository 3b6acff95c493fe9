package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.time.Duration
import kotlinx.coroutines.NonCancellable

/** The coroutine calls a send job makes under this name (ShareSendJob). */
object SuspendSupport {
  @JvmStatic
  fun getSuspendedMarker(): Any = COROUTINE_SUSPENDED

  /** withTimeoutOrNull(Duration), the timeout as the Duration's raw long from Java; null when it runs out. */
  @JvmStatic
  @JvmName("withTimeoutOrNull")
  suspend fun withTimeoutOrNull(timeout: Duration, block: Any): Any? =
    kotlinx.coroutines.withTimeoutOrNull(timeout, Lambdas.scoped(block))

  /** delay(Duration), the Duration as its raw long from Java (the send job's wait between busy checks). */
  @JvmStatic
  @JvmName("delay")
  suspend fun delay(duration: Duration) = kotlinx.coroutines.delay(duration)
}

/**
 * The context a send job's last step (closing its HTTP call) runs in beside the main context:
 * NonCancellable, as the job reaches that step after a cancellation too.
 */
object DispatcherHolder {
  @JvmField
  val dispatcher: CoroutineContext = NonCancellable

  /** The twin ShareSendJob2's name. */
  @JvmField
  val INSTANCE: CoroutineContext = NonCancellable
}
