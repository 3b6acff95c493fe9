/*
 * Holds the spilled longs, objects, job, request and manager references for
 * NsdDiscoveryManager.discoverTarget; resuming stores the result in thirdState, sets firstState's
 * sign bit and calls discoverTarget again with zero, nulls and this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

final class ActorRunContinuation extends ContinuationBase {
    long J$0;
    long J$1;
    long J$2;
    Object L$0;
    Object L$1;
    Object thirdState;
    int firstState;
    NsdDiscoveryManager L$2;
    JobHandle L$3;
    HttpRequest L$4;
    final NsdDiscoveryManager this$0;

    public ActorRunContinuation(NsdDiscoveryManager nsdDiscoveryManager, Continuation continuation) {
        super(continuation);
        this.this$0 = nsdDiscoveryManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.thirdState = obj;
        this.firstState |= Integer.MIN_VALUE;
        return this.this$0.discoverTarget(0L, null, null, this);
    }
}
