package unnamed

import kotlin.Any
import kotlin.Long
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope as KScope

/** withTimeout(Duration) and withTimeoutOrNull(timeMillis), which take a lambda and (for Duration) a value class. */
internal object Timeouts {
  @JvmStatic
  @JvmName("withTimeout")
  suspend fun withTimeout(timeout: Duration, block: Any): Any? = kotlinx.coroutines.withTimeout(timeout, Lambdas.scoped(block))

  @JvmStatic
  suspend fun withTimeoutOrNull(timeMillis: Long, block: Any): Any? = kotlinx.coroutines.withTimeoutOrNull(timeMillis, Lambdas.scoped(block))
}

/** kotlinx.coroutines.TimeoutCancellationException of the first build (SharedHelpers.kt catches it). */
typealias dze = kotlinx.coroutines.TimeoutCancellationException
