package unnamed

import kotlin.Any
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/*
 * kotlinx.coroutines.flow.FlowCollector and Flow under the first build's names. Their renamed
 * members are suspend functions that Kotlin classes override (NetworkStateMapper.kt,
 * SuspendingCollector.kt) and that Java classes implement with an explicit continuation, so each
 * has both forms: each implementer overrides one, and the default of the other hands on to it.
 */

/** FlowCollector: `cp` is emit. */
interface eaz : FlowCollector<Any?> {
  fun cp(value: Any?, continuation: dqd): Any? =
    suspend { cp(value) }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

  suspend fun cp(value: Any?) {
    suspendCoroutineUninterceptedOrReturn<Any?> { cp(value, ContinuationUnion.of(it)) }
  }

  override suspend fun emit(value: Any?) = cp(value)
}

/** Flow: `a` is collect. */
interface eay : Flow<Any?> {
  fun a(collector: eaz, continuation: dqd): Any? =
    suspend { a(collector) }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

  suspend fun a(collector: eaz) {
    suspendCoroutineUninterceptedOrReturn<Any?> { a(collector, ContinuationUnion.of(it)) }
  }

  override suspend fun collect(collector: FlowCollector<Any?>) = a(Receivers.collector(collector))
}
