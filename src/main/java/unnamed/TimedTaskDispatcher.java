/*
 * Dispatcher that wraps every runnable in a TimedRunnable bound to the shared StallWatchdog,
 * timeout and cancelDelay, then hands it to the delegate. Dispatch checks and toString go straight
 * to the delegate.
 */
package unnamed;

import java.time.Duration;

public final class TimedTaskDispatcher extends IoContext {
    private final StallWatchdog dispatcher;
    private final IoContext delegate;
    private final Duration timeout;
    private final Duration cancelDelay;

    public TimedTaskDispatcher(StallWatchdog dispatcher, IoContext delegate, Duration timeout, Duration cancelDelay) {
        this.dispatcher = dispatcher;
        this.delegate = delegate;
        this.timeout = timeout;
        this.cancelDelay = cancelDelay;
    }

    @Override
    public final void execute(dqh coroutineContext, Runnable runnable) {
        // The getClass calls make a null context or runnable fail with NullPointerException before
        // anything is queued.
        coroutineContext.getClass();
        runnable.getClass();
        Duration duration = this.timeout;
        Duration duration2 = this.cancelDelay;
        // A new wrapper is built per call, so each task gets its own start time and deadline.
        this.delegate.execute(coroutineContext, new TimedRunnable(this.dispatcher, runnable, coroutineContext, duration, duration2));
    }

    @Override
    public final boolean isDispatchNeeded(dqh coroutineContext) {
        coroutineContext.getClass();
        return this.delegate.isDispatchNeeded(coroutineContext);
    }

    @Override
    public final String toString() {
        return this.delegate.toString();
    }
}
