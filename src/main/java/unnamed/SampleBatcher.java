/*
 * Collects process samples and hands them off for upload in batches. A sample event triggers
 * flushPendingSamples. While pendingCount is positive, it defers work by one second on the
 * scheduler. Otherwise it swaps out the pending list under the lock and submits a
 * MetricCollectionTask for it. The uploader and both settings providers reach that task through
 * public fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class SampleBatcher extends MetricsBase implements EventListener, Lifecycle {
    private final Object lock;
    private final AtomicInteger pendingCount;
    private ArrayList pendingSamples;
    private final TaskRunner scheduler;
    public final Uploader uploader;
    public final SettingsProvider configProvider;
    public final SettingsProvider settingsProvider;

    public SampleBatcher(
            final ComponentBuilder componentBuilder,
            final Registry callback,
            final TaskRunner scheduler,
            final SettingsProvider config,
            final SettingsProvider settings,
            final Provider provider,
            final Executor executor) {
        super(null, null);
        lock = new Object();
        pendingSamples = new ArrayList(0);
        pendingCount = new AtomicInteger();
        uploader = componentBuilder.build(executor, config, provider);
        this.scheduler = scheduler;
        this.configProvider = config;
        this.settingsProvider = settings;
        // Registration comes last so every field is assigned before the registry can deliver
        // events to this listener.
        callback.register(this);
    }

    @Override
    public final void onSampleEvent(Event event) {
        flushPendingSamples();
    }

    @Override
    public final void onOtherEvent(Event event) {
    }

    public final Future2 flushPendingSamples() {
        if (pendingCount.get() > 0) {
            DeferredTask task1 = new DeferredTask(this, 7);
            ScheduledExecutorService executor = scheduler;
            TimeUnit unit = TimeUnit.SECONDS;
            Task task2 = new Task(task1);
            // The one-second delay is wrapped in a Task, and a TaskRunnable tied to the scheduled
            // future is attached as a listener on the direct executor; the Task is returned
            // instead of the raw future.
            ScheduledFuture future = executor.schedule(task2, 1L, unit);
            Executor exec = DirectExecutor.INSTANCE;
            task2.addListener(new TaskRunnable(future, 9), exec);
            return task2;
        }

        ArrayList batch = null;
        synchronized (lock) {
            // The whole list is handed off and replaced while the lock is held, so the lock covers
            // only the swap and the drained batch is processed outside it.
            if (!pendingSamples.isEmpty()) {
                batch = pendingSamples;
                pendingSamples = new ArrayList(0);
            } else {
                // Nothing pending returns the shared EmptyFuture instead of submitting a task.
                return EmptyFuture.INSTANCE;
            }
        }

        MetricCollectionTask task = new MetricCollectionTask(this, batch);
        TaskRunner taskRunner = scheduler;
        return Futures.submit(task, taskRunner);
    }

    @Override
    public final void onResume() {
    }
}
