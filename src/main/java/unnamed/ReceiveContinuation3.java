/*
 * Continuation for ReceiveProvider.finishTransfer. On resume it stores the result, sets the sign
 * bit of label and re-enters finishTransfer with null arguments and itself, so that call continues
 * from its saved state.
 */
package unnamed;

import kotlin.coroutines.Continuation;

final class ReceiveContinuation3 extends ContinuationImpl
{
    Object result;
    int label;
    final ReceiveProvider receiver;

    public ReceiveContinuation3(ReceiveProvider provider, Continuation completion)
    {
        super(completion);
        this.receiver = provider;
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return receiver.finishTransfer(null, null, this);
    }
}
