/*
 * Wraps an upstream flow so that each collection passes its updates through a new
 * ThrottledCollector built from this flow's lastEvent holder and interval.
 */
package unnamed;

public final class ThrottledTransferFlow implements eay {
    final eay upstream;
    final dsz lastEvent;
    final long interval;

    @Override
    public final Object a(eaz flowCollector, dqd continuation) {
        // The same lastEvent holder goes to every collector, so the throttling state carries over
        // between collections.
        ThrottledCollector throttledCollector = new ThrottledCollector(flowCollector, this.lastEvent, this.interval);
        Object collect = this.upstream.a(throttledCollector, continuation);
        return collect == dqj.COROUTINE_SUSPENDED ? collect : doq.a;
    }

    public ThrottledTransferFlow(eay flow, dsz ref, long j) {
        this.upstream = flow;
        this.lastEvent = ref;
        this.interval = j;
    }
}
