/*
 * Resumes ReceiveProvider.startNsdAdvertising2 with its saved locals after a suspension.
 */
package unnamed;

import kotlin.coroutines.Continuation;

final class VisibilityContinuation extends ContinuationImpl {
    ReceiveProvider owner2;
    public VisibilityContinuation(ReceiveProvider receiveProvider, Continuation continuation1) {
        super(continuation1);
        this.owner = receiveProvider;
    }
    Object result;
    int label;
    final ReceiveProvider owner;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks the call as a resumption rather than a fresh entry.
        this.label |= Integer.MIN_VALUE;
        return ReceiveProvider.startNsdAdvertising2(this.owner, this);
    }
}
