package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

/*
 * The kotlinx names the lite binder launches its calls with: BuildersKt.launch under ScopeLauncher,
 * EmptyCoroutineContext under DefaultContext, CoroutineStart.UNDISPATCHED under LaunchMode.DIRECT, and a Mutex
 * under the first build's name (egg).
 */

object ScopeLauncher {
  /** launch(context, start) { block }, the block a decompiled suspend lambda. */
  @JvmStatic
  fun launch(scope: CoroutineScope, context: CoroutineContext, start: CoroutineStart, block: Any): JobUnion =
    JobUnion.of(scope.launch(context, start) { Lambdas.scoped(block)(this) })
}

object DefaultContext {
  @JvmField
  val INSTANCE: CoroutineContext = EmptyCoroutineContext
}

object LaunchMode {
  /** The call starts in the caller's thread, up to its first suspension. */
  @JvmField
  val DIRECT: CoroutineStart = CoroutineStart.UNDISPATCHED
}

/** kotlinx's Mutex (unlocked) under the first build's name. */
class MutexLock(private val mutex: Mutex = Mutex()) : egg, Mutex by mutex
