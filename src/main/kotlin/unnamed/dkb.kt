package unnamed

import kotlin.Any
import kotlin.Boolean
import kotlin.Long
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope as KScope
import kotlinx.coroutines.Job as KJob

/** The second build's merged kotlinx.coroutines facade; the members match [dwr]'s. */
object dkb {
  /** delay(timeMillis). */
  @JvmStatic
  suspend fun e(timeMillis: Long) = delay(timeMillis)

  /** delay(Duration), taking the Duration's raw long from Java. */
  @JvmStatic
  @JvmName("f")
  suspend fun f(duration: Duration) = delay(duration)

  /** CoroutineContext.isActive. */
  @JvmStatic
  fun E(context: CoroutineContext): Boolean = context.isActive

  /** CoroutineContext.ensureActive(). */
  @JvmStatic
  fun C(context: CoroutineContext) = context.ensureActive()

  /** Job.cancel(): CoroutineTask stops the previous scan job this way with its join flag off. */
  @JvmStatic
  fun H(job: KJob) = job.cancel()

  /** Job.cancelAndJoin(): the same with the join flag on. */
  @JvmStatic
  suspend fun z(job: KJob) = job.cancelAndJoin()

  /** withContext(context, block). */
  @JvmStatic
  suspend fun s(context: CoroutineContext, block: Any): Any? = kotlinx.coroutines.withContext(context, Lambdas.scoped(block))

  /** launch(scope, context, start, block). */
  @JvmStatic
  fun t(scope: KScope, context: CoroutineContext, start: CoroutineStart, block: Any): JobUnion =
    JobUnion.of(scope.launch(context, start) { Lambdas.scoped(block)(this) })
}
