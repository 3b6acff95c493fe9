/*
 * Resumes ReceiveProvider.updateTransferStatus with its saved locals, passing zero and null
 * arguments on resumption.
 */
package unnamed;

import kotlin.coroutines.Continuation;

final class StartContinuation extends ContinuationImpl {
    ShareTargetInfo shareTarget;
    TransferUpdateEvent transferEvent;
    int label;
    Object result;
    int bits;
    final ReceiveProvider owner;
    public StartContinuation(ReceiveProvider receiveProvider, Continuation continuation1) {
        super(continuation1);
        this.owner = receiveProvider;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The resumption flag goes into bits, not label, so label stays free for the resume point.
        this.bits |= Integer.MIN_VALUE;
        return this.owner.updateTransferStatus(0L, 0, null, this);
    }
}
