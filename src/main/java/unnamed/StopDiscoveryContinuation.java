/*
 * Suspension state for NsdSendProvider.stopDiscovery2, with two boolean fields beside the result
 * and label. Resuming stores the result, sets the sign bit of label and calls stopDiscovery2 with
 * three false flags and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

final class StopDiscoveryContinuation extends ContinuationImpl {
    boolean firstFlag;
    boolean secondFlag;
    Object result;
    int label;
    final NsdSendProvider controller;

    public StopDiscoveryContinuation(NsdSendProvider controller, Continuation completion) {
        super(completion);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return controller.stopDiscovery2(false, false, false, this);
    }
}
