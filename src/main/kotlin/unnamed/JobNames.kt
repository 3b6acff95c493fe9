package unnamed

import kotlin.Boolean
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.isActive
import kotlinx.coroutines.Job as KJob

/*
 * kotlinx.coroutines.Job under its names: dxx (first build), dlf (second build), CoroutineJob, Job,
 * JobHandle and BackgroundJob (descriptive). JobUnion carries them all; a job from the runtime is handed out through
 * [JobUnion.of], so it fits a local of any of the names.
 */

interface dxx : KJob

interface dlf : KJob

/** `cm()` is isActive (HoppingEventLoop cancels and joins a start job for which it holds). */
interface CoroutineJob : KJob {
  fun cm(): Boolean = isActive
}

interface Job : KJob

interface JobHandle : KJob

interface BackgroundJob : KJob

interface JobUnion : dxx, dlf, CoroutineJob, Job, JobHandle, BackgroundJob {
  companion object {
    @JvmStatic
    fun of(job: KJob): JobUnion = job as? JobUnion ?: JobAdapter(job)
  }
}

private class JobAdapter(val delegate: KJob) : JobUnion, KJob by delegate {
  override fun toString() = delegate.toString()
}

/** `t(cause)` is cancel(cause), as StallWatchdog.kt ends its watch job. */
fun KJob.t(cause: java.util.concurrent.CancellationException?) = cancel(cause)

/** `s()` is isActive of a coroutine context, as StallWatchdog.kt's loop reads it. */
fun CoroutineContext.s(): Boolean = isActive
