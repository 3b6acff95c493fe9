/*
 * Runs one retried operation as a coroutine body: b is the state machine, a builds a fresh
 * instance and starts it with doq.a, and c builds a fresh instance for a new start. The retry
 * delay and attempt count are read from ConfigFlags each time the body starts.
 */
package unnamed;

import java.time.Duration;

public final class DelayedStartCoroutine extends dqu implements dsc {
    /**
     * 0 before the first step and 1 once retryWith has been called, so a resumption takes the
     * early-return branch.
     */
    int label;

    public DelayedStartCoroutine(dqd completion) {
        super(2, completion);
    }

    @Override
    public final dqd c(Object value, dqd completion) {
        return new DelayedStartCoroutine(completion);
    }

    @Override
    public final Object a(Object receiver, Object param) {
        dwn scope = (dwn) receiver;
        dqd next = (dqd) param;
        return new DelayedStartCoroutine(next).b(doq.a);
    }

    @Override
    public final Object b(Object result) {
        Object suspend = dqj.COROUTINE_SUSPENDED;
        // On resumption the value passed in is retryWith's result, which goes through cqn.aN and
        // is returned as is.
        if (this.label != 0) {
            cqn.aN(result);
            return result;
        }
        cqn.aN(result);
        SslContextProvider sslProvider = SslContextProvider.instance;
        this.label = 1;
        ConvertingFunction operation = new ConvertingFunction(1);
        Object outcome = RetryRunner.INSTANCE.retryWith(
                Flows.retryPolicy(Duration.ofMillis(ConfigFlags.supplier.bK().retryDelayMillis()), (int) ConfigFlags.supplier.bK().maxRetries()),
                (kotlin.jvm.functions.Function1) new MeterAction(20), DistinctMapper.DEFAULT, new SuspendTask(operation, null, 8), this);
        // Returning the suspend marker tells the caller this body will be resumed later, when
        // label is already 1.
        if (outcome == suspend) {
            return suspend;
        }
        return outcome;
    }
}
