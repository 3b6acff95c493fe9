/*
 * Continuation for a suspended WifiStateFlow.by() call: it keeps the resumed value in result and
 * calls by() again with null and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class TimeoutContinuation extends ContinuationBase {
    final WifiStateFlow flow;
    Object result;
    int label;

    public TimeoutContinuation(WifiStateFlow flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit ORed into label, with the other bits left intact.
        this.label |= Integer.MIN_VALUE;
        return this.flow.by(null, this);
    }
}
