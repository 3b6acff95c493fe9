package unnamed

import kotlin.Any
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope as KScope

/**
 * Wraps a decompiled suspend lambda (any family) before it goes to kotlinx: the wrapper calls the
 * lambda's invoke with the receiver and continuation adapted to the union of their names, so the
 * casts in the lambda's body hold whichever names it uses.
 */
internal object Lambdas {
  fun scoped(block: Any): suspend KScope.() -> Any? = {
    val receiver = Receivers.adapt(this)
    suspendCoroutineUninterceptedOrReturn { continuation ->
      @Suppress("UNCHECKED_CAST")
      (block as (Any?, Any?) -> Any?).invoke(receiver, ContinuationUnion.of(continuation))
    }
  }
}
