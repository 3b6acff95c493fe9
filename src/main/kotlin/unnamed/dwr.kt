package unnamed

import java.util.concurrent.CancellationException
import kotlin.Any
import kotlin.Boolean
import kotlin.Int
import kotlin.Long
import kotlin.String
import kotlin.Throwable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.CoroutineScope as KScope
import kotlinx.coroutines.Job as KJob

/**
 * The first build's merged kotlinx.coroutines facade (BuildersKt, DelayKt, JobKt, CoroutineScopeKt,
 * AwaitKt, ExceptionsKt). A Duration parameter is the raw long of kotlin.time.Duration for Java
 * callers (the value class is inlined), and a Duration for Kotlin callers (RetryRunner.kt).
 */
object dwr {
  /** delay(timeMillis). */
  @JvmStatic
  suspend fun e(timeMillis: Long) = delay(timeMillis)

  /** delay(Duration): Java frames pass the Duration's raw long here, RetryRunner.kt a Duration. */
  @JvmStatic
  @JvmName("f")
  suspend fun f(duration: Duration) = delay(duration)

  /** CoroutineContext.isActive. */
  @JvmStatic
  fun s(context: CoroutineContext): Boolean = context.isActive

  /** CoroutineContext.ensureActive(). */
  @JvmStatic
  fun q(context: CoroutineContext) = context.ensureActive()

  /** CancellationException(message, cause). */
  @JvmStatic
  fun h(message: String?, cause: Throwable?): CancellationException = kotlinx.coroutines.CancellationException(message, cause)

  /** withContext(context, block). */
  @JvmStatic
  suspend fun K(context: CoroutineContext, block: Any): Any? = kotlinx.coroutines.withContext(context, Lambdas.scoped(block))

  /** coroutineScope(block). */
  @JvmStatic
  suspend fun w(block: Any): Any? = coroutineScope(Lambdas.scoped(block))

  /** launch(scope, context, start, block). */
  @JvmStatic
  fun N(scope: KScope, context: CoroutineContext, start: CoroutineStart, block: Any): JobUnion =
    JobUnion.of(scope.launch(context, start) { Lambdas.scoped(block)(this) })

  /** launch$default(scope, context, start, block, mask): mask bit 1 drops the context, bit 2 the start. */
  @JvmStatic
  fun O(scope: KScope, context: CoroutineContext?, start: Int, block: Any, mask: Int): JobUnion =
    N(scope, if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context,
      if (mask and 2 != 0) CoroutineStart.DEFAULT else CoroutineStart.entries[start], block)

  /** runInterruptible(context, block). */
  @JvmStatic
  suspend fun t(context: CoroutineContext, block: () -> Any?): Any? = runInterruptible(context, block)

  /**
   * The body of runInterruptible that runs in the expected context (kotlinx's private
   * runInterruptibleInExpectedContext, reached through its public accessor).
   */
  @JvmStatic
  fun u(context: CoroutineContext, block: () -> Any?): Any? = KotlinCalls.runInterruptibleInExpectedContext(context, block)

  /** joinAll(jobs). */
  @JvmStatic
  suspend fun Q(jobs: Collection<KJob>) = jobs.joinAll()
}
