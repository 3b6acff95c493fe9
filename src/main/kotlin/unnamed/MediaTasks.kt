package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.withContext

/** Runs a blocking task of the media code (a Function0 under any of its names) in [context] and returns its value. */
suspend fun runTask(context: CoroutineContext, task: () -> Any?): Any? = withContext(context) { task() }

/** Runs a blocking task in the caller's context; cancelling the caller interrupts it. */
suspend fun runTask(task: () -> Any?): Any? = runInterruptible { task() }
