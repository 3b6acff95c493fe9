/*
 * Resumes ReceiveProvider.sendTransferUpdate with its saved locals, passing null arguments on
 * resumption.
 */
package unnamed;

import kotlin.coroutines.Continuation;

final class ResultContinuation3 extends ContinuationImpl {
    TransferUpdateEvent pendingCallback;
    Object result;
    int label;
    final ReceiveProvider owner;
    public ResultContinuation3(ReceiveProvider receiveProvider, Continuation continuation1) {
        super(continuation1);
        this.owner = receiveProvider;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the call as a resumption rather than a fresh entry.
        this.label |= Integer.MIN_VALUE;
        return this.owner.sendTransferUpdate(null, null, this);
    }
}
