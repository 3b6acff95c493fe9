package unnamed

/**
 * The body MoseyExternalProvider.updateDiscoveryOptions runs under its timeout: each send session takes the
 * new discovery options (TransferSession.startTransfer, the session's updateAsync); the status is 13
 * when a session's queue refused them, else 0.
 */
class DiscoveryUpdateContinuation(
    private val provider: MoseyExternalProvider,
    private val options: DiscoveryOptions,
    completion: Any?,
    private val kind: Int,
) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? {
        var status = 0
        for (session in provider.sendProviders) {
            if (session.startTransfer(options) == 13) status = 13
        }
        return status
    }
}
