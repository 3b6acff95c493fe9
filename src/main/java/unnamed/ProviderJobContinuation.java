/*
 * Continuation for ReceiveManager.shutdownAsync2. On resume it records the result and calls
 * shutdownAsync2 again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

final class ProviderJobContinuation extends ContinuationImpl {
    Object result;
    int state;
    final ReceiveManager owner;

    public ProviderJobContinuation(ReceiveManager receiveManager, Continuation continuation) {
        super(continuation);
        this.owner = receiveManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume while the low bits keep the label, so a state of 2 becomes
        // -2147483646.
        this.state |= Integer.MIN_VALUE;
        return this.owner.shutdownAsync2(this);
    }
}
