/*
 * Continuation used when MetadataThrottleCollector's by() suspends: on resume it records the value
 * in result and calls by() again with itself so that method can continue.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class FlowWithTimeoutContinuation extends ContinuationBase {
    final MetadataThrottleCollector collector;
    Object result;
    int label;

    public FlowWithTimeoutContinuation(MetadataThrottleCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set on top of the existing label bits before re-entry; by() receives a
        // null value and this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.collector.by(null, this);
    }
}
