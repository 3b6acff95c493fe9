/*
 * Resumption point for a suspended SwitchingCollector.by(): stores the value it is resumed with,
 * then re-enters by() passing null and this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class StateFlowContinuation extends ContinuationBase {
    final SwitchingCollector collector;
    Object result;
    int label;

    public StateFlowContinuation(SwitchingCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit is ORed in, so the earlier label value survives in the remaining bits.
        this.label |= Integer.MIN_VALUE;
        return this.collector.by(null, this);
    }
}
