package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformWhile

/*
 * The flow names of AttachmentHelper's merged flow helpers (generation B's names for what
 * SharedHelpers.kt's wrapFlow and throttleFlow do): ValueFlow is a Flow (eay), WifiStateFlowWrapper
 * kotlinx's SafeFlow (a flow that runs its decompiled block with the collector), TransformingFlow the
 * block of transformWhile.
 */

interface ValueFlow : eay {
  companion object {
    /** The flow under this name. */
    @JvmStatic
    fun of(flow: eay): ValueFlow = object : ValueFlow {
      override suspend fun a(collector: eaz) = flow.a(collector)
    }
  }
}

/** SafeFlow(block): collecting runs block(collector). */
class WifiStateFlowWrapper(private val block: Any?) : ValueFlow {
  override suspend fun a(collector: eaz) {
    suspendCoroutineUninterceptedOrReturn<Any?> {
      @Suppress("UNCHECKED_CAST")
      (block as (Any?, Any?) -> Any?).invoke(collector, ContinuationUnion.of(it))
    }
  }
}

/** transformWhile's block: the upstream's values go to the transform until it answers false. */
class TransformingFlow(
  private val upstream: Any?,
  private val transform: Any?,
  @Suppress("UNUSED_PARAMETER") continuation: Any?,
  @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Any?, Any?) -> Any? {
  override fun invoke(collector: Any?, continuation: Any?): Any? {
    val body: suspend () -> kotlin.Unit = {
      @Suppress("UNCHECKED_CAST")
      val predicate = transform as suspend (Any?, Any?) -> Boolean
      (collector as eaz).emitAll((upstream as eay).transformWhile { predicate(Receivers.collector(this), it) })
    }
    @Suppress("UNCHECKED_CAST")
    return body.startCoroutineUninterceptedOrReturn(continuation as Continuation<kotlin.Unit>)
  }
}
