/*
 * Runnable wrapper that runs one task under a StallWatchdog, recording its thread, start time and
 * deadline so the watchdog can track it until the task ends. The first duration sets both the
 * deadline offset and remainingMillis; the second sets only timeoutMillis.
 */
package unnamed;

import java.time.Duration;

import java.util.concurrent.atomic.AtomicInteger;

public final class TimedRunnable implements Runnable {
    public final dqh context;
    public final Duration timeoutDuration;
    public final AtomicInteger state;
    public volatile Thread thread;
    public volatile long startTime;
    public volatile long deadline;
    public final long timeoutMillis;
    private final StallWatchdog dispatcher;
    private final Runnable task;
    public volatile long remainingMillis;

    public TimedRunnable(StallWatchdog watchdog, Runnable runnable, dqh coroutineContext, Duration duration, Duration duration2) {
        this.dispatcher = watchdog;
        this.task = runnable;
        this.context = coroutineContext;
        this.timeoutDuration = duration;
        this.state = new AtomicInteger(0);
        this.timeoutMillis = duration2.toMillis();
        this.remainingMillis = duration.toMillis();
    }

    // Registers with the watchdog while the task runs and wakes it when this deadline is earlier than its next one.
    @Override
    public final void run() {
        try {
            StallWatchdog watchdog = this.dispatcher;
            Thread currentThread = Thread.currentThread();
            currentThread.getClass();
            this.startTime = Checks2.u();
            // The deadline is the start plus the timeout. A start of 1000 with a 5000 ms timeout
            // gives 6000, which wakes a watchdog whose nextDeadline is 8000.
            this.deadline = this.startTime + this.timeoutDuration.toMillis();
            this.thread = currentThread;
            watchdog.timeouts.add(this);
            if (this.deadline < watchdog.nextDeadline) {
                watchdog.wakeup.j(doq.a);
            }
            this.task.run();
        } finally {
            // unregister runs even when the task or the registration steps throw.
            this.dispatcher.unregister(this);
        }
    }
}
