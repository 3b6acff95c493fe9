/*
 * Resumes a suspended WifiHelper.performFullScan call. It stores the resumed result in state, sets
 * the top bit of label, and calls performFullScan again, passing null as the first argument and
 * itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ControllerStepContinuation extends ContinuationBase {

    final WifiHelper controller;
    public Object state;
    public int label;

    public ControllerStepContinuation(WifiHelper controller, Continuation continuation) {
        super(continuation);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.state = obj;
        this.label |= Integer.MIN_VALUE;
        return this.controller.performFullScan(null, this);
    }
}
