/*
 * Holds the saved state of a suspended acquireScanner call on BleScanController and re-enters that
 * method when resumed.
 */
package unnamed;

final class ScanStartContinuation extends ContinuationBase {

    final BleScanController owner;
    Object result;
    /**
     * L$0, L$1 and J$0 keep values across the suspension, and label records the resume point.
     */
    ErrorHolder L$1;
    Object L$0;
    long J$0;
    int label;

    public ScanStartContinuation(BleScanController owner, CoroutineContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing with MIN_VALUE sets the sign bit while leaving the lower bits of label unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.acquireScanner(this);
    }
}
