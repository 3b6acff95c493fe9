/*
 * Runs a suspending block with an eal receiver. After the parent's b has run with a scope, the
 * scope's y() must be true, or an IllegalStateException asks for awaitClose at the end of the
 * block.
 */
package unnamed

class CallbackFlow @JvmOverloads constructor(
    private val block: suspend eal.() -> Unit,
    context: dqh = dqi.a,
    capacity: Int = -2,
    onBufferOverflow: Int = dzr.a
) : eav(block, context, capacity, onBufferOverflow) {

    override suspend fun b(scope: eal) {
        super.b(scope)
        // A false y() after the block's run is turned into a failure here.
        if (!scope.y())
            throw IllegalStateException(
                "'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\n"
                + "Otherwise, a callback/listener may leak in case of external cancellation.\n"
                + "See callbackFlow API documentation for the details.")
    }

    /**
     * Keeps the same block and takes only the new context, capacity and overflow values.
     */
    override fun c(
        context: dqh,
        capacity: Int,
        onBufferOverflow: Int
    ): ecx = CallbackFlow(block, context, capacity, onBufferOverflow)
}
