package unnamed

/**
 * The body MoseyExternalProvider.updateDiscoveryOptions runs under its timeout: each send session takes the
 * new discovery options (TransferSession.startTransfer, the session's updateAsync), then the status is 0.
 */
class DiscoveryUpdateContinuation(
    private val provider: MoseyExternalProvider,
    private val options: DiscoveryOptions,
    completion: Any?,
    private val kind: Int,
) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? {
        for (session in provider.sendProviders) {
            session.startTransfer(options)
        }
        return 0
    }
}
