/*
 * Suspension state for NsdSendProvider.resumeSession. It keeps the controller, the last result and
 * a label; resuming stores the result, sets the sign bit of label and re-enters resumeSession with
 * itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

final class ResumeSessionContinuation extends ContinuationImpl {
    Object result;
    int label;
    final NsdSendProvider controller;

    public ResumeSessionContinuation(NsdSendProvider controller, Continuation completion) {
        super(completion);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return controller.resumeSession(this);
    }
}
