/*
 * Runs WifiSuspendFunction through FlowUtil.retry and returns the result. b binds a fresh instance
 * to the given continuation and starts it with dcr.a, and label marks the resume point.
 */
package unnamed;

import java.time.Duration;

public final class RetryDelayCoroutine extends deu implements dgc {
    int label;

    public RetryDelayCoroutine(dee continuation) {
        super(2, continuation);
    }

    @Override
    public final dee c(Object obj, dee continuation) {
        return new RetryDelayCoroutine(continuation);
    }

    @Override
    public final Object b(Object obj, Object obj2) {
        RetryDelayCoroutine RetryDelayCoroutine;
        djx context = (djx) obj;
        dee continuation = (dee) obj2;
        RetryDelayCoroutine = new RetryDelayCoroutine(continuation);
        return RetryDelayCoroutine.a(dcr.a);
    }

    @Override
    public final Object a(Object obj) {
        Object suspended = dek.COROUTINE_SUSPENDED;
        int i = this.label;
        // A nonzero label means the retry already suspended and has now resumed, so obj holds its
        // result.
        if (i != 0) {
            dhb.bL(obj);
            return obj;
        }
        dhb.bL(obj);
        SslSettings.INSTANCE.getClass();
        // label is set before the call so that a resume lands in the branch above instead of
        // starting another retry.
        this.label = 1;
        timeoutAfter timeoutafter = new timeoutAfter(3);
        // Retry delay and attempt count come from the feature flags.
        Object obj2 = FlowUtil.retry(FlowUtil.INSTANCE, Flows.retryPolicy(Duration.ofMillis(FeatureFlags.INSTANCE.retryFlags().retryDelayMillis()), (int) FeatureFlags.INSTANCE.retryFlags().maxRetries()), new timeoutAfter(2), new WifiSuspendFunction(timeoutafter, null, 6), this);
        if (obj2 == suspended) {
            return suspended;
        }
        return obj2;
    }
}
