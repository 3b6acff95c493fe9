/*
 * Resumes a suspended call to NsdDiscoveryManager.pingTarget. invokeSuspend saves the value it
 * resumes with, sets the flag bit and calls pingTarget again with itself. The suspension marker is
 * returned unchanged, and any other value is wrapped in ResultUtils.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

final class ClientCallContinuation extends ContinuationBase {
    Object result;
    int flags;

    final NsdDiscoveryManager client;

    public ClientCallContinuation(NsdDiscoveryManager client, Continuation continuation) {
        super(continuation);
        this.client = client;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks this continuation as resumed
        this.flags |= Integer.MIN_VALUE;
        Object value = this.client.pingTarget(null, null, this);
        return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : new ResultUtils(value);
    }
}
