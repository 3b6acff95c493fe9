/*
 * Continuation for ReceiveManager.updateAsync; on resume it stores the result, sets the top bit of
 * label and re-enters updateAsync with a null argument and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

final class WaitContinuation extends ContinuationBase
{
    int label;
    Object result;
    final ReceiveManager owner;

    public WaitContinuation(ReceiveManager ReceiveManagerthis, Continuation continuation)
    {
        super(continuation);
        owner = ReceiveManagerthis;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        result = obj;
        label |= 0x80000000;
        return owner.updateAsync(null, this);
    }
}
