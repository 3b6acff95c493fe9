/*
 * Continuation that resumes a suspended WifiStateFlow.by() call by saving the resumed value in
 * result and invoking by() again with null and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class WifiScanContinuation extends ContinuationBase {
    final WifiStateFlow flow;
    Object result;
    int label;

    public WifiScanContinuation(WifiStateFlow flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit set on label, lower bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.flow.by(null, this);
    }
}
