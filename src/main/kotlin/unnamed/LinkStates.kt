package unnamed

import android.net.LinkProperties
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

/*
 * The names MoseyNetworkRequest.kt (generation B's twin of NetworkRequestHolder) builds its link
 * states with.
 */

/** A Mosey link as the network callback reports it: the link's properties. */
typealias MoseyLink = LinkProperties

/** MutableStateFlow(value) under the name MoseyNetworkRequest.kt calls. */
object StateFlowFactory {
  @JvmStatic
  fun <T> create(value: T): LinkStore<T> = LinkStore(MutableStateFlow(value))
}

/** A MutableStateFlow whose value MoseyNetworkRequest.kt sets with setValue. */
class LinkStore<T>(private val state: MutableStateFlow<T>) : MutableStateFlow<T> by state {
  @JvmName("setStoreValue")
  fun setValue(newValue: T) {
    state.value = newValue
  }

  override suspend fun collect(collector: FlowCollector<T>): Nothing = state.collect(collector)
}

/** kotlinx ReadonlyStateFlow under the name MoseyNetworkRequest.kt gives it (the first build's [eby]). */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias StateReaderImpl<T> = eby

/** The wait for [interfaceName]'s link-local IPv6 address: the first secondary link that has one (AddressCheckCoroutine 1). */
@Suppress("UNUSED_PARAMETER", "FunctionName")
fun LinkWaitLambda(owner: MoseyNetworkRequest, interfaceName: String, completion: Any?, variant: Int): suspend CoroutineScope.() -> LinkProperties? =
  { dsr.R(owner.secondaryState, AddressCheckCoroutine(interfaceName, null, 1)) as LinkProperties? }

/** lazy(initializer) under the name MoseyNetworkRequest.kt builds it by. */
@Suppress("FunctionName")
fun LazyProvider(initializer: () -> Any?): SynchronizedLazy = SynchronizedLazy(initializer)
