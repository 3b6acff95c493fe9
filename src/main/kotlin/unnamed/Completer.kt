package unnamed

import kotlinx.coroutines.CompletableDeferred

/**
 * kotlinx CompletableDeferred under the names the link controller's events carry: the controller
 * completes it once it has handled the event, and the client that sent the event awaits it.
 */
open class Completer {
    private val deferred = CompletableDeferred<Any?>()

    fun complete(value: Any?): Boolean = deferred.complete(value)

    fun completeExceptionally(cause: Throwable): Boolean = deferred.completeExceptionally(cause)

    suspend fun await(): Any? = deferred.await()

    /** [complete] under the name HoppingEventLoop calls once it has handled the event. */
    fun f(value: Any?): Boolean = complete(value)

    /** [completeExceptionally] under the name HoppingEventLoop calls for an event dropped during shutdown. */
    fun g(cause: Throwable): Boolean = completeExceptionally(cause)
}

/** The name the client contexts create it under. */
class CompletionTracker : Completer()
