@file:Suppress("UNCHECKED_CAST")

package unnamed

import com.google.android.gms.nearby.sharing.ShareTarget
import com.google.android.gms.nearby.sharing.TransferMetadata
import kotlinx.coroutines.channels.ReceiveChannel as KReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.runningReduce
import kotlinx.coroutines.flow.StateFlow as KStateFlow

/*
 * The kotlinx.coroutines.flow operators under the names the country-code, receive and send code
 * give them. The decompiled actions are Java suspend lambdas (FunctionN with a continuation last),
 * called here as the suspend function types they are; a collector they get is the first build's
 * collector name ([Receivers.collector]).
 */

/** kotlinx Flow under the name the country-code, receive and send code give it. */
interface CountryCodeFlow : eay {
  override suspend fun a(collector: eaz) = collect(collector)
}

/** StateFlow under the name SuspendBody reads the link controller's state and the receiver's transfers by. */
interface FlowState : KStateFlow<Any?>

/** The update of a transfer on its channel under the name the Kotlin receive code gives it. */
typealias TransferUpdate = TransferUpdateEvent

val TransferUpdateEvent.target: ShareTarget get() = shareTarget
val TransferUpdateEvent.metadata: TransferMetadata get() = transferMetadata

/**
 * The operator class R8 merged: 0 onCompletion (flow, action), 1 the send job's metadata as
 * TransferUpdateEvents of the send's target (flow, the InitiateTransferAction), 2 onStart
 * (action, flow), 3 catch (flow, action), 4 onEach (flow, action), 5 runningReduce (flow,
 * operation).
 */
class MergedFlow(private val first: Any?, private val second: Any?, private val variant: Int) : CountryCodeFlow {
  override suspend fun collect(collector: FlowCollector<Any?>) {
    val flow: Flow<Any?> =
      when (variant) {
        0 -> (first as Flow<Any?>).onCompletion { cause ->
          (second as suspend (Any?, Throwable?) -> Unit)(Receivers.collector(this), cause)
        }
        1 -> (first as Flow<Any?>).map {
          TransferUpdateEvent((second as InitiateTransferAction).shareTarget, it as TransferMetadata)
        }
        2 -> (second as Flow<Any?>).onStart { (first as suspend (Any?) -> Unit)(Receivers.collector(this)) }
        3 -> (first as Flow<Any?>).catch { e -> (second as suspend (Any?, Throwable) -> Unit)(Receivers.collector(this), e) }
        4 -> (first as Flow<Any?>).onEach { (second as suspend (Any?) -> Any?)(it) }
        else -> (first as Flow<Any?>).runningReduce { acc, value -> (second as suspend (Any?, Any?) -> Any?)(acc, value) }
      }
    flow.collect(collector)
  }
}

/** kotlinx combine of two flows through a (first, second) -> value transform. */
class CombinedFlow(
  private val first: Flow<*>,
  private val second: Flow<*>,
  private val transform: Any?,
  @Suppress("UNUSED_PARAMETER") variant: Int,
) : CountryCodeFlow {
  override suspend fun collect(collector: FlowCollector<Any?>) =
    combine(first, second) { a, b -> (transform as suspend (Any?, Any?) -> Any?)(a, b) }.collect(collector)
}

/** kotlinx ChannelAsFlow: the channel's elements as a flow (the channel is consumed). */
open class eau(private val channel: Any?) : CountryCodeFlow {
  override suspend fun collect(collector: FlowCollector<Any?>) =
    collector.emitAll(receiveChannelOf(channel))
}

/** The kotlinx channel behind a channel name (a ChannelReceive hands it out; else it is one). */
private fun receiveChannelOf(channel: Any?): KReceiveChannel<Any?> =
  (channel as? ChannelReceive)?.receiveChannel() ?: channel as KReceiveChannel<Any?>

/** The receive side's transfer-update channel as a flow (ActionCoroutine case 5). */
class BackoffFlow(channel: Any?) : eau(channel)

/** Hands each TransferUpdateEvent of an incoming transfer to the host's transfer callback. */
class ReceiveCollector(
  private val callback: Any?,
  private val provider: ReceiveProvider,
  @Suppress("UNUSED_PARAMETER") variant: Int,
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    val update = value as TransferUpdateEvent
    val onUpdate = (callback ?: provider.transferCallback) as? kotlin.jvm.functions.Function2<Any?, Any?, Any?>
    onUpdate?.invoke(update.shareTarget, update.transferMetadata)
  }
}

/** kotlinx ChannelFlowOperator's source: the flow a channel flow reads from. */
interface FlowSource {
  fun getReceiveFlow(): Any?
}

/** An operator applied to a channel flow's source. */
fun interface FlowTransform {
  fun applyTo(flow: Any?): Any?
}

/** The identity markers a channel flow's operator is compared with. */
object FlowDefaults {
  @JvmField val NO_TRANSFORM = Any()
  @JvmField val DEFAULT_TRANSFORM = Any()
}

object FlowBuilders {
  /** A flow under the country-code name. */
  @JvmStatic
  fun transformFlow(flow: Any?): CountryCodeFlow =
    flow as? CountryCodeFlow ?: object : CountryCodeFlow {
      override suspend fun collect(collector: FlowCollector<Any?>) = (flow as Flow<Any?>).collect(collector)
    }
}

/** Hands each value of the transformed source on to the source's own collector. */
class ConsumeWithFlow(
  @JvmField val flow: CountryCodeFlow,
  private val source: FlowSource,
  @Suppress("UNUSED_PARAMETER") completion: Any?,
  @Suppress("UNUSED_PARAMETER") variant: Int,
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) = (source as FlowCollector<Any?>).emit(value)
}

/** A collector that drops what it gets (a channel drained before its flow is collected). */
class EmptyCollector(@Suppress("UNUSED_PARAMETER") completion: Any?) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {}
}

/** A shared flow's emitter: emit(scope, value) under the name ActionCoroutine case 8 calls. */
interface SharedEmitter {
  fun emit(scope: Any?, value: Any?, continuation: kotlin.coroutines.Continuation<*>): Any?
}

class SharedFlowHolder(@JvmField val emitter: SharedEmitter)

/** kotlin.jvm.internal.Ref.ObjectRef of the first build. */
class dsw {
  @JvmField var a: Any? = null
}

/** A collector that stores each value in [ref] and hands it on (SuspendChainWrapper's shared variants). */
class ecj(private val ref: dsw, private val downstream: FlowCollector<Any?>, @Suppress("UNUSED_PARAMETER") variant: Int) :
  FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    ref.a = value
    downstream.emit(value)
  }
}

/** The terminal flow calls Closeables hands on to. */
object FlowCalls {
  /** first(predicate): the first value the predicate accepts. */
  @JvmStatic
  suspend fun first(flow: Flow<*>, predicate: Any?): Any? =
    (flow as Flow<Any?>).first { (predicate as suspend (Any?) -> Any?)(it) == true }

  /** first(): the first value. */
  @JvmStatic
  suspend fun first(flow: Flow<*>): Any? = (flow as Flow<Any?>).first()

  /** collectLatest(action): the action for each value, cancelled by the next one. */
  @JvmStatic
  suspend fun collectLatest(flow: Flow<*>, action: Any?) =
    (flow as Flow<Any?>).collectLatest { (action as suspend (Any?) -> Any?)(it) }

  /** collect(): runs the flow for its effects. */
  @JvmStatic
  suspend fun collect(flow: Flow<*>) = (flow as Flow<Any?>).collect()

  @JvmStatic
  suspend fun collect(flow: Flow<*>, collector: Any?) = (flow as Flow<Any?>).collect(collector as FlowCollector<Any?>)

  /** emitAll(channel) into the collector. */
  @JvmStatic
  suspend fun collectFromChannel(channel: Any?, collector: Any?) =
    (collector as FlowCollector<Any?>).emitAll(receiveChannelOf(channel))
}

/** kotlinx AbortFlowException: ends a collection early (first, takeWhile); [owner] is the collector that threw it. */
open class SuspendedFlowException(@JvmField val owner: Any) :
  java.util.concurrent.CancellationException("Flow was aborted, no more elements needed")

/** [SuspendedFlowException] under the first build's short name. */
class ecs(owner: Any) : SuspendedFlowException(owner)
