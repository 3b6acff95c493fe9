/*
 * Gives Java callers static entry points to kotlinx.coroutines builders, delays and cancellation
 * checks, plus a few collection, header and URL helpers. Each untyped block goes through
 * Lambdas.scoped before kotlinx runs it, and each launch returns a JobUnion. The three objects all
 * launch through launchDefault, which decodes a default-argument bit mask. Several members appear
 * under two names with the same body.
 */
package unnamed

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import java.util.concurrent.CancellationException
import kotlin.Any
import kotlin.Boolean
import kotlin.Int
import kotlin.Long
import kotlin.String
import kotlin.Throwable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope as KScope
import kotlinx.coroutines.Job as KJob

/*
 * The descriptive names of the merged kotlinx.coroutines facades (BuildersKt, DelayKt, JobKt,
 * AwaitKt, ExceptionsKt). Each lambda is wrapped by [Lambdas.scoped] before it reaches kotlinx, and
 * each job handed back is a [JobUnion].
 */

/** launch$default(scope, context, start, block, mask): mask bit 1 drops the context, bit 2 the start. */
internal fun launchDefault(scope: KScope, context: CoroutineContext?, start: Int, block: Any, mask: Int): JobUnion {
  // Bit 2 means start was left at its default, so the start value is ignored. Otherwise start
  // indexes CoroutineStart.entries in declaration order: start=3 with mask=0 gives UNDISPATCHED,
  // and a value outside 0..3 throws.
  val startMode = if (mask and 2 != 0) CoroutineStart.DEFAULT else CoroutineStart.entries[start]
  // Bit 1, or a null context, falls back to EmptyCoroutineContext, so the coroutine gets only the
  // scope's own context. Thus mask=3 behaves like launch with no options.
  val job = scope.launch(if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context, startMode) {
    Lambdas.scoped(block)(this)
  }
  return JobUnion.of(job)
}

object CoroutineBuilders {
  /**
   * Blocks the calling thread until the block, and every coroutine it starts, has finished, then
   * returns the block's result.
   */
  @JvmStatic
  fun runBlocking(block: Any): Any? = kotlinx.coroutines.runBlocking(EmptyCoroutineContext, Lambdas.scoped(block))

  /** runBlocking(block) under its short name. */
  @JvmStatic
  fun J(block: Any): Any? = kotlinx.coroutines.runBlocking(EmptyCoroutineContext, Lambdas.scoped(block))

  @JvmStatic
  fun launch(scope: KScope, context: CoroutineContext?, start: Int, block: Any, mask: Int): JobUnion =
    launchDefault(scope, context, start, block, mask)

  @JvmStatic
  fun O(scope: KScope, context: CoroutineContext?, start: Int, block: Any, mask: Int): JobUnion =
    launchDefault(scope, context, start, block, mask)

  /**
   * No start is taken, so the coroutine starts at once. Its failure also cancels the scope's job
   * unless that job is a supervisor.
   */
  @JvmStatic
  fun async(scope: KScope, context: CoroutineContext, block: Any): Deferred<Any?> =
    scope.async(context) { Lambdas.scoped(block)(this) }

  /**
   * Results come back in collection order. The first failure resumes the caller with that
   * exception without waiting for the rest.
   */
  @JvmStatic
  suspend fun awaitAll(deferreds: Collection<Deferred<Any?>>): List<Any?> = deferreds.awaitAll()

  /**
   * Suspends while the block runs in the merged context, then resumes in the caller's context with
   * the block's result.
   */
  @JvmStatic
  suspend fun withContext(context: CoroutineContext, block: Any): Any? = kotlinx.coroutines.withContext(context, Lambdas.scoped(block))

  @JvmStatic
  suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)

  @JvmStatic
  suspend fun delayFor(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)

  /**
   * Throws CancellationException once the context's job is no longer active; a context with no job
   * passes.
   */
  @JvmStatic
  fun ensureActive(context: CoroutineContext) = context.ensureActive()

  @JvmStatic
  fun q(context: CoroutineContext) = context.ensureActive()

  @JvmStatic
  fun isActive(scope: KScope): Boolean = scope.isActive

  @JvmStatic
  fun z(scope: KScope): Boolean = scope.isActive

  /**
   * Returns once the job completes, normally or not; the job's failure is not rethrown here.
   */
  @JvmStatic
  suspend fun join(job: KJob) = job.join()

  /** cancelAndJoin: HoppingEventLoop logs "Canceling and joining active startJob" before it. */
  @JvmStatic
  suspend fun n(job: KJob) = job.cancelAndJoin()

  /** runInterruptible(block): a blocking call (an entry's copy) that a cancellation interrupts. */
  @JvmStatic
  suspend fun await(block: () -> Any?): Any? = kotlinx.coroutines.runInterruptible { block() }
}

object CoroutineUtils {
  /** HttpUrl.parse(url) (toHttpUrlOrNull). */
  @JvmStatic
  fun Q(url: String): eku? = url.toHttpUrlOrNull()?.let { eku(it) }

  /**
   * A Collection gives its size; any other Iterable gives 10, which is an estimate, not a count.
   */
  @JvmStatic
  fun collectionSize(iterable: Iterable<Any?>): Int = if (iterable is Collection<*>) iterable.size else 10

  @JvmStatic
  fun collectionSizeOrDefault(iterable: Iterable<Any?>): Int = if (iterable is Collection<*>) iterable.size else 10

  @JvmStatic
  fun entries(map: Map<Any?, Any?>): Set<Map.Entry<Any?, Any?>> = map.entries

  /**
   * Builds a new map. If the pair's key is already present, the pair's value replaces the old one,
   * and the input map is unchanged.
   */
  @JvmStatic
  fun plus(map: Map<Any?, Any?>, pair: Pair): Map<Any?, Any?> = map + pair.toPair()

  @JvmStatic
  fun joinToString(
    iterable: Iterable<Any?>, separator: CharSequence?, prefix: CharSequence?, postfix: CharSequence?,
    transform: ((Any?) -> CharSequence)?, mask: Int,
  ): String = Pairs.joinToString(iterable, separator, prefix, postfix, transform, mask)

  @JvmStatic
  fun throwOnFailure(result: Any?) = Results.throwOnFailure(result)

  @JvmStatic
  suspend fun withContext(context: CoroutineContext, block: Any): Any? = kotlinx.coroutines.withContext(context, Lambdas.scoped(block))

  /** withTimeout(timeMillis, block): the block bounded by the time (DelayedBlockCoroutine's run for a positive one). */
  @JvmStatic
  suspend fun runAfterDelay(timeMillis: Long, block: Any): Any? = kotlinx.coroutines.withTimeout(timeMillis, Lambdas.scoped(block))

  /**
   * Runs the block on Dispatchers.IO, then resumes the caller on its own dispatcher.
   */
  @JvmStatic
  suspend fun withIo(block: Any): Any? = kotlinx.coroutines.withContext(Dispatchers.IO, Lambdas.scoped(block))

  @JvmStatic
  suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)

  @JvmStatic
  suspend fun delayFor(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)

  @JvmStatic
  fun isActive(scope: KScope): Boolean = scope.isActive

  @JvmStatic
  fun ensureActive(context: CoroutineContext) = context.ensureActive()

  /** ensureActive under a guessed name: ScanSendCoroutine checks its scope's context with it. */
  @JvmStatic
  fun reportError(context: CoroutineContext) = context.ensureActive()

  /** CoroutineContext.cancel(): MoseyJobCoroutine cancels its scope when the lifecycle is gone. */
  @JvmStatic
  fun throwFailure(context: CoroutineContext) = context.cancel(null)

  /**
   * Requests cancellation without a cause and returns at once; awaitJob waits for the job to
   * finish.
   */
  @JvmStatic
  fun cancel(job: KJob) = job.cancel()

  @JvmStatic
  suspend fun awaitJob(job: KJob) = job.join()

  /**
   * The kotlinx function builds a java.util.concurrent.CancellationException, the type kotlinx
   * cancels with.
   */
  @JvmStatic
  fun cancellationException(message: String?, cause: Throwable?): CancellationException =
    kotlinx.coroutines.CancellationException(message, cause)
}

object CoroutinesKt {
  /** Headers.name(index). */
  @JvmStatic
  fun headerName(headers: Headers, index: Int): String = headers.name(index)

  /** Headers.value(index). */
  @JvmStatic
  fun headerValue(headers: Headers, index: Int): String = headers.value(index)

  @JvmStatic
  fun launch(scope: KScope, context: CoroutineContext?, start: Int, block: Any, mask: Int): JobUnion =
    launchDefault(scope, context, start, block, mask)

  /**
   * Unlike CoroutineBuilders.runBlocking, this takes the context for the blocking coroutine.
   */
  @JvmStatic
  fun runBlocking(context: CoroutineContext, block: Any): Any? = kotlinx.coroutines.runBlocking(context, Lambdas.scoped(block))

  @JvmStatic
  suspend fun withContext(context: CoroutineContext, block: Any): Any? = kotlinx.coroutines.withContext(context, Lambdas.scoped(block))
}
