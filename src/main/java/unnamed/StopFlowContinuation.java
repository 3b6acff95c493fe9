/*
 * Continuation used by ReceiveManager.applyTransferStatusAtomic. Each resume saves the result,
 * flags state with Integer.MIN_VALUE and re-enters the method with itself as the continuation,
 * along with 0L, 0 and null.
 */
package unnamed;

import kotlin.coroutines.Continuation;

final class StopFlowContinuation extends ContinuationImpl {
    int count;
    ShareTargetInfo entry;
    Object result;
    int state;
    final ReceiveManager owner;

    public StopFlowContinuation(ReceiveManager receiveManager, Continuation continuation) {
        super(continuation);
        this.owner = receiveManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.applyTransferStatusAtomic(0L, 0, null, this);
    }
}
