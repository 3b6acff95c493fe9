package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope as KScope
import kotlinx.coroutines.Job as KJob

/**
 * kotlinx.coroutines.CoroutineScope of the first build: `ce()` is coroutineContext, and `O` is
 * launch(context, block) as StallWatchdog.kt calls it (Kotlin, for its suspend block).
 */
interface dwn : KScope {
  fun ce(): CoroutineContext = coroutineContext

  fun O(context: CoroutineContext, block: suspend dwn.() -> kotlin.Unit): KJob =
    JobUnion.of(launch(context) { block(Receivers.adapt(this) as dwn) })
}
