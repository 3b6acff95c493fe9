package unnamed

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.channels.ReceiveChannel

/**
 * The wake-up channel of a send provider's discover job (a kotlinx ReceiveChannel<Unit>) under the
 * name DiscoveryJob and SuspendBody case 6 give it; delay waits for the next wake-up.
 */
interface Backoff : ReceiveChannel<Unit> {
    suspend fun delay() {
        receive()
    }

    companion object {
        @JvmStatic
        fun of(channel: ReceiveChannel<Unit>): Backoff = channel as? Backoff ?: BackoffAdapter(channel)
    }
}

private class BackoffAdapter(channel: ReceiveChannel<Unit>) : Backoff, ReceiveChannel<Unit> by channel

/** The share content a send job awaits (a kotlinx Deferred) under the name ShareSendJob gives it. */
interface DeferredResult : Deferred<Any?> {
    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun of(deferred: Deferred<*>): DeferredResult = deferred as? DeferredResult ?: DeferredAdapter(deferred as Deferred<Any?>)
    }
}

private class DeferredAdapter(deferred: Deferred<Any?>) : DeferredResult, Deferred<Any?> by deferred
