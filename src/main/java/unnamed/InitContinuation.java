/*
 * Continuation that keeps the label and last result for ReceiveManager.startAsync; on resume it
 * stores the result, sets the top bit of label and re-enters startAsync with null arguments and
 * itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

final class InitContinuation extends ContinuationBase
{
    int label;
    Object result;
    final ReceiveManager owner;

    public InitContinuation(ReceiveManager ReceiveManagerthis, Continuation continuation)
    {
        super(continuation);
        owner = ReceiveManagerthis;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        result = obj;
        label |= 0x80000000;
        return owner.startAsync(null, null, this);
    }
}
