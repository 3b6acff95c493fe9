package unnamed;

/**
 * kotlinx.coroutines.CancellableContinuation as the first commit's callback sinks hold it
 * (WifiDisconnectReceiver, MediaScanListener, ResolveListenerImpl): isActive, and resumeWith under
 * the names resume and offer.
 */
public interface ScanState {
    boolean isActive();

    /** resumeWith. */
    void resume(Object result);

    /** resumeWith. */
    void offer(Object result);
}
