/*
 * Flow that collects its upstream through a MetadataThrottleCollector built from the downstream
 * collector, the shared error holder and the timeout, returning Unit.a when collection ends
 * without suspending.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class TimeoutFlowCollector implements ExtractionFlow {
    final ExtractionFlow upstream;
    final ErrorHolder errorHolder;
    final long timeoutMillis;

    public TimeoutFlowCollector(ExtractionFlow upstream, ErrorHolder errorHolder, long timeoutMillis) {
        this.upstream = upstream;
        this.errorHolder = errorHolder;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        // A new wrapper is made per collect call, so two collections never share wrapper state,
        // though both receive the same errorHolder instance.
        MetadataThrottleCollector throttleCollector = new MetadataThrottleCollector(collector, errorHolder, timeoutMillis);
        Object result = upstream.collect(throttleCollector, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }

        return Unit.a;
    }
}
