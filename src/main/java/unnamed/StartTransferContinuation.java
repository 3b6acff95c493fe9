/*
 * Suspension state for NsdSendProvider.startTransfer. Resuming records the result, sets the sign
 * bit of label and calls startTransfer again with null options and this object as the
 * continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

final class StartTransferContinuation extends ContinuationImpl {
    Object result;
    int label;
    final NsdSendProvider controller;

    public StartTransferContinuation(NsdSendProvider controller, Continuation completion) {
        super(completion);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return controller.startTransfer(null, this);
    }
}
