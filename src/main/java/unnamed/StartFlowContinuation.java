/*
 * Continuation used by ReceiveManager.applyTransferStatus. On resume it stores the result, sets
 * the sign bit of state and calls the method again with itself, passing 0L, 0 and null.
 */
package unnamed;

import kotlin.coroutines.Continuation;

final class StartFlowContinuation extends ContinuationImpl {
    int count;
    ShareTargetInfo entry;
    Object result;
    int state;
    final ReceiveManager owner;

    public StartFlowContinuation(ReceiveManager receiveManager, Continuation continuation) {
        super(continuation);
        this.owner = receiveManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.applyTransferStatus(0L, 0, null, this);
    }
}
