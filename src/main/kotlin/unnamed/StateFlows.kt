package unnamed

import kotlin.Any
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow as KMutableStateFlow
import kotlinx.coroutines.flow.StateFlow as KStateFlow

/*
 * kotlinx.coroutines.flow.StateFlow and MutableStateFlow under their names (Kotlin, since Java
 * cannot extend SharedFlow's collect). StateUnion carries them all; a state flow from the runtime
 * is handed out through [StateUnion.of].
 */

/** StateFlow of the first build: `b()` is value. */
interface ecl : KStateFlow<Any?> {
  fun b(): Any? = value
}

interface dpo : KStateFlow<Any?>

interface StateFlow : KStateFlow<Any?>

/** MutableStateFlow of the first build: `b()` is value and `e` is compareAndSet. */
interface ecn : KMutableStateFlow<Any?>, ecl {
  fun e(expect: Any?, update: Any?): kotlin.Boolean = compareAndSet(expect, update)
}

/** MutableStateFlow of the second build: `b()` is value and `d(v)` sets it. */
interface dpq : KMutableStateFlow<Any?> {
  fun b(): Any? = value

  fun d(newValue: Any?) {
    value = newValue
  }
}

interface MutableStateFlow : KMutableStateFlow<Any?>

interface MutableState : KMutableStateFlow<Any?> {
  /** getValue under a short name. */
  fun get(): Any? = value
}

interface StateUnion : ecl, dpo, StateFlow, ecn, dpq, MutableStateFlow, MutableState, FlowState, CountryCodeFlow {
  override fun b(): Any? = value

  override suspend fun collect(collector: FlowCollector<Any?>): Nothing

  override suspend fun a(collector: eaz) = collect(collector)

  companion object {
    @JvmStatic
    fun of(state: KMutableStateFlow<Any?>): StateUnion = state as? StateUnion ?: StateAdapter(state)
  }
}

private class StateAdapter(val delegate: KMutableStateFlow<Any?>) : StateUnion, KMutableStateFlow<Any?> by delegate {
  override suspend fun collect(collector: FlowCollector<Any?>): Nothing = delegate.collect(collector)

  override fun toString() = delegate.toString()
}

/** kotlinx ReadonlyStateFlow (package-private in kotlinx) of the first build: the state, read-only, with its sharing job. */
class eby(private val state: KStateFlow<Any?>, @JvmField val job: kotlinx.coroutines.Job?) : ecl, KStateFlow<Any?> by state {
  override suspend fun collect(collector: FlowCollector<Any?>): Nothing = state.collect(collector)
}

/** kotlinx ReadonlyStateFlow of the second build. */
class dpa(private val state: KStateFlow<Any?>) : dpo, KStateFlow<Any?> by state {
  override suspend fun collect(collector: FlowCollector<Any?>): Nothing = state.collect(collector)
}
