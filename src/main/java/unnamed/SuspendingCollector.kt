package unnamed

import kotlin.coroutines.coroutineContext

/**
 * A flow whose collection runs [delegate] on the collector wrapped in an [edo], which is
 * released when the delegate finishes or fails.
 */
class SuspendingCollector : eay {
    /**
     * The no-arg constructor leaves this unset; collecting then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var delegate: suspend eaz.() -> Unit

    constructor()

    constructor(delegate: suspend eaz.() -> Unit) : this() {
        this.delegate = delegate
    }

    override suspend fun a(collector: eaz) {
        val scoped = edo(collector, coroutineContext)
        try {
            runDelegate(scoped)
        } finally {
            scoped.h()
        }
    }

    suspend fun runDelegate(collector: eaz) {
        delegate(collector)
    }
}
