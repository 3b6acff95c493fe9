/*
 * Holds the saved state of a suspended stopScan call on BleScanController; resuming stores the
 * result and calls stopScan again with this continuation.
 */
package unnamed;

final class ScanStopContinuation extends ContinuationBase {

    final BleScanController owner;
    Object L$0;
    Object result;
    int label;

    public ScanStopContinuation(BleScanController owner, CoroutineContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The first argument is passed as null on re-entry; only this continuation carries state,
        // in L$0, result and label.
        return this.owner.stopScan(null, this);
    }
}
