@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package unnamed

import kotlin.Any
import kotlin.Int
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope as KProducerScope
import kotlinx.coroutines.flow.internal.ChannelFlow

/*
 * kotlinx.coroutines.flow.internal.ChannelFlow (public) and ChannelFlowBuilder (package-private,
 * so re-created here) of the first build, as CallbackFlow.kt extends them. The decompiled callers
 * pass an Int where kotlinx takes the BufferOverflow, with the default capacity's value in it;
 * callbackFlow's default, SUSPEND, is used.
 */

abstract class ecx(context: dqh, capacity: Int, @Suppress("UNUSED_PARAMETER") onBufferOverflow: Int) :
  ChannelFlow<Any?>(context, capacity, BufferOverflow.SUSPEND), CountryCodeFlow {
  override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Any?>) = super<ChannelFlow>.collect(collector)

  override suspend fun a(collector: eaz) = super<ChannelFlow>.collect(collector)

  /** create under the first build's name. */
  abstract fun c(context: dqh, capacity: Int, onBufferOverflow: Int): ecx

  override fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow<Any?> =
    c(ContextUnion.of(context), capacity, 0)
}

abstract class eav(
  private val block: suspend eal.() -> Any?,
  context: dqh,
  capacity: Int,
  onBufferOverflow: Int,
) : ecx(context, capacity, onBufferOverflow) {
  /** collectTo under the first build's name: runs the block on the producer scope. */
  open suspend fun b(scope: eal) {
    block(scope)
  }

  override suspend fun collectTo(scope: KProducerScope<Any?>) = b(ChannelUnion.producer(scope))

  override fun toString() = "block[$block] -> ${super.toString()}"
}
