package unnamed

import java.io.Closeable
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import kotlin.Any
import kotlin.Boolean
import kotlin.Enum
import kotlin.Float
import kotlin.Int
import kotlin.Long
import kotlin.String
import kotlin.Throwable
import kotlin.coroutines.Continuation
import kotlin.enums.EnumEntries
import kotlin.time.Duration
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.CoroutineScope as KScope

/**
 * A merged static facade of the first build: kotlin intrinsics, kotlin.io, coroutine intrinsics
 * and the flow, channel and timeout calls that both Java and the .kt files make.
 */
object dsr {
  /** Intrinsics.areEqual. */
  @JvmStatic
  fun f(first: Any?, second: Any?): Boolean = KotlinCalls.areEqual(first, second)

  /** Intrinsics.throwUninitializedPropertyAccessException. */
  @JvmStatic
  fun e(propertyName: String) = KotlinCalls.throwUninitializedPropertyAccessException(propertyName)

  /** CloseableKt.closeFinally. */
  @JvmStatic
  fun x(closeable: Closeable?, cause: Throwable?) = KotlinCalls.closeFinally(closeable, cause)

  /** EnumEntriesKt.enumEntries. */
  @JvmStatic
  fun <E : Enum<E>> B(entries: Array<E>): EnumEntries<E> = KotlinCalls.enumEntries(entries)

  /** IntrinsicsKt.intercepted. */
  @JvmStatic
  fun E(continuation: Continuation<Any?>): Continuation<Any?> = KotlinCalls.intercepted(continuation)

  /** IntrinsicsKt.getCOROUTINE_SUSPENDED. */
  @JvmStatic
  fun F(): Any = KotlinCalls.coroutineSuspended()

  /** FilesKt.readBytes. */
  @JvmStatic
  fun t(file: File): ByteArray = file.readBytes()

  /** FilesKt.extension. */
  @JvmStatic
  fun u(file: File): String = file.extension

  /** FilesKt.nameWithoutExtension. */
  @JvmStatic
  fun v(file: File): String = file.nameWithoutExtension

  /** FilesKt.deleteRecursively. */
  @JvmStatic
  fun w(file: File): Boolean = file.deleteRecursively()

  /** ByteStreamsKt.copyTo with the default buffer. */
  @JvmStatic
  fun z(input: InputStream, output: OutputStream): Long = input.copyTo(output)

  /** A percentage kept within 0..100 (coerceIn). */
  @JvmStatic
  fun n(percent: Float): Float = percent.coerceIn(0.0f, 100.0f)

  /** ProduceKt.awaitClose(scope, block). */
  @JvmStatic
  suspend fun ab(scope: ChannelSend, block: () -> Any?): Any? =
    kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn { ChannelUnion.awaitClose(scope, block, it) }

  /** FlowKt.first(flow) (next to R, first with a predicate): collectWifiStateChanges waits for Wi-Fi to be on with it. */
  @JvmStatic
  suspend fun Q(flow: Flow<Any?>): Any? = flow.first()

  /** FlowKt.first(flow, predicate). */
  @JvmStatic
  @Suppress("UNCHECKED_CAST")
  suspend fun R(flow: Flow<Any?>, predicate: Any): Any? = flow.first(predicate as suspend (Any?) -> Boolean)

  /** Channel(capacity), under every channel name. */
  @JvmStatic
  @Suppress("UNCHECKED_CAST")
  fun <T> ad(capacity: Int): ChannelUnion = ChannelUnion.channel(Channel<Any?>(capacity) as Channel<Any>)

  /** withTimeoutOrNull(timeMillis, block). */
  @JvmStatic
  suspend fun ag(timeMillis: Long, block: suspend KScope.() -> Any?): Any? = kotlinx.coroutines.withTimeoutOrNull(timeMillis, block)

  /** withTimeout(Duration, block): Java passes the Duration's raw long. */
  @JvmStatic
  @JvmName("af")
  suspend fun af(timeout: Duration, block: Any): Any? = kotlinx.coroutines.withTimeout(timeout, Lambdas.scoped(block))
}
