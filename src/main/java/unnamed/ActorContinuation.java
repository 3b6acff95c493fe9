/*
 * Suspension state for WifiStateFlow.emit; each resumption stores the incoming result and calls
 * emit again with this object as its continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

// Continuation for the suspending emit of WifiStateFlow
public final class ActorContinuation extends ContinuationBase {
    public Object result;
    public int label;
    final WifiStateFlow delegate;

    public ActorContinuation(WifiStateFlow delegate, Continuation completion) {
        super(completion);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object a) {
        this.result = a;
        // Sets the sign bit while keeping the stored label bits below it.
        this.label |= Integer.MIN_VALUE;
        return delegate.emit(null, this);
    }
}
