/*
 * Continuation for SwitchingCollector's by(): when resumed it saves the incoming value in result
 * and calls by() again with a null item and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class RetryContinuation extends ContinuationBase {
    final SwitchingCollector collector;
    Object result;
    int label;

    public RetryContinuation(SwitchingCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit while leaving the lower label bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.collector.by(null, this);
    }
}
