/*
 * Holds the spilled locals and the result for NsdDiscoveryManager.handleMessage; on resumption,
 * invokeSuspend stores the result, sets the sign bit of mLabel and re-enters handleMessage with
 * this continuation and a null message.
 */
package unnamed;

import kotlin.coroutines.Continuation;

final class ActorJoinContinuation extends ContinuationBase {
    Object L$0;
    Object L$1;
    long J$0;
    Object result;
    int mLabel;
    String L$2;
    final NsdDiscoveryManager this$0;

    public ActorJoinContinuation(NsdDiscoveryManager nsdTransferManager, Continuation continuation) {
        super(continuation);
        this.this$0 = nsdTransferManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.mLabel |= Integer.MIN_VALUE;
        return this.this$0.handleMessage(null, this);
    }
}
