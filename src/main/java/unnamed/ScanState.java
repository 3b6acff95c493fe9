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

    /** A kotlinx continuation as a ScanState; the first build's Unit resumes it with kotlin.Unit. */
    static ScanState of(kotlinx.coroutines.CancellableContinuation<?> continuation) {
        return new ScanState() {
            @Override
            public boolean isActive() {
                return continuation.isActive();
            }

            @Override
            public void resume(Object result) {
                continuation.resumeWith(result == Unit.INSTANCE ? kotlin.Unit.INSTANCE : result);
            }

            @Override
            public void offer(Object result) {
                resume(result);
            }
        };
    }
}
