/*
 * Continuation for ReceiveManager.cancelAsync2 that also holds info and request fields; on resume
 * it stores the result, sets the top bit of label and calls cancelAsync2 again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

final class SendContinuation extends ContinuationBase
{
    int label;
    Object result;
    ShareTargetInfo info;
    Endpoint request;
    final ReceiveManager owner;

    public SendContinuation(ReceiveManager ReceiveManagerthis, Continuation continuation)
    {
        super(continuation);
        owner = ReceiveManagerthis;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        result = obj;
        label |= 0x80000000;
        return owner.cancelAsync2(null, this);
    }
}
