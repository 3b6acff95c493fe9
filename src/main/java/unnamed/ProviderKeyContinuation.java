/*
 * Continuation that, on resume, saves the result and re-enters ReceiveManager.startNsdAdvertising2
 * with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

final class ProviderKeyContinuation extends ContinuationImpl {
    Object result;
    int state;
    final ReceiveManager owner;

    public ProviderKeyContinuation(ReceiveManager receiveManager, Continuation continuation) {
        super(continuation);
        this.owner = receiveManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit and leaves the saved label intact in
        // the low 31 bits.
        this.state |= Integer.MIN_VALUE;
        return this.owner.startNsdAdvertising2(this);
    }
}
