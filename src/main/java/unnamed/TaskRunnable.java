/*
 * Runnable whose integer task type, fixed at construction, picks one small job to run on the
 * target object. The jobs include refreshing every registered resolver, starting a session's
 * config load once, checking finished futures, killing the process to refresh config, updating a
 * button, cancelling futures, lifecycle and release calls, waking a selector, and draining a task
 * queue on the current thread. Several cases create further TaskRunnables, such as type 4 to check
 * the config-load future and type 3 to rethrow a failure through the dispatcher. The target is
 * cast inside each case, so its runtime type must match the task type.
 */
package unnamed;

import android.content.Context;
import android.os.Process;
import android.util.Log;

import com.google.android.material.button.MaterialButton;

import java.nio.channels.Selector;
import java.util.Collection;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class TaskRunnable implements Runnable {

    /**
     * Values 0 through 15 have their own cases; any other value treats the target as a TaskQueue
     * and drains it.
     */
    private final int taskType;
    public final Object target;

    public TaskRunnable(Object target, int taskType) {
        this.taskType = taskType;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                SessionRegistry registry = (SessionRegistry) target;
                ConfigApplier configApplier = new ConfigApplier(0);
                // Each resolver in the registry's session map runs a mode-0 ConfigApplier, which
                // refreshes its session.
                for (Resolver resolver : (Collection<Resolver>) ((ConcurrentMap) registry.sessions).values()) {
                    resolver.resolve(configApplier);
                }
                // current is cleared only after all resolvers have run, and while holding the
                // registry's monitor.
                synchronized (registry) {
                    registry.current = null;
                }
                return;
            case 1:
                Session session = (Session) target;
                SessionState sessionState = session.parent.state;
                StorageType storageType = StorageType.FILE;
                Tasks tasks = new Tasks(null);
                ConfigSnapshot configSnapshot = (ConfigSnapshot) sessionState.configSupplier.get();
                // Work only goes ahead when a snapshot was supplied or the session is finished;
                // otherwise the case returns without starting a load.
                if (configSnapshot != null || session.finished) {
                    int bitIndex = storageType.index;
                    Checks.checkState(true);
                    int currentFlags = sessionState.flags;
                    // Each storage type owns one bit of sessionState.flags; for example, an index
                    // of 2 gives mask 4.
                    int mask = 1 << bitIndex;
                    // Registers the listener only once per storage type.
                    if ((currentFlags & mask) == 0) {
                        CopyOnWriteArrayList copyOnWriteArrayList = sessionState.listeners;
                        synchronized (copyOnWriteArrayList) {
                            // The bit is checked again under the listeners lock, so two threads
                            // that both saw it clear still add the Tasks listener only once.
                            if ((sessionState.flags & mask) == 0) {
                                copyOnWriteArrayList.add(tasks);
                                sessionState.flags |= mask;
                            }
                        }
                    }
                    // The load future is also created at most once, checked before and again
                    // inside sessionState.lock.
                    if (sessionState.future == null) {
                        synchronized (sessionState.lock) {
                            if (sessionState.future == null) {
                                if (configSnapshot == null) {
                                    // A finished session with no snapshot loads against an
                                    // EmptyConfig instead.
                                    configSnapshot = new EmptyConfig();
                                }
                                Context context = sessionState.context;
                                Future2 loadFuture;
                                // If the context is available, config is loaded through
                                // Contexts.load and transformed by ConfigTransform on the
                                // executor; otherwise the advertiser session runs a ConfigLoader.
                                if (Contexts.isAvailable(context)) {
                                    Future2 loaded = Contexts.load(context, new FlagOptions(2), (Executor) sessionState.executorFlag.get());
                                    Flag flag = sessionState.executorFlag;
                                    loadFuture = FutureChains.transform(loaded, new ConfigTransform(sessionState, configSnapshot, 4), (Executor) flag.get());
                                    sessionState.future = loadFuture;
                                } else {
                                    loadFuture = ((AdvertiserSession) sessionState.advertiser.get()).submit(new ConfigLoader(sessionState, configSnapshot));
                                    sessionState.future = loadFuture;
                                }
                                // A type-4 TaskRunnable is attached to the new future, so a failed
                                // load gets logged.
                                loadFuture.addListener(new TaskRunnable(loadFuture, 4), (Executor) sessionState.executorFlag.get());
                            }
                        }
                        return;
                    }
                    return;
                }
                Future2 emptyFuture = EmptyFuture.INSTANCE;
                return;
            case 2:
                Object pendingFuture = target;
                try {
                    // getDone reads a completed future's result; a failure is posted as a type-3
                    // task so its cause is thrown through the dispatcher, not on this thread.
                    Futures.getDone((Future) pendingFuture);
                    return;
                } catch (ExecutionException e) {
                    Dispatcher.post(new TaskRunnable(e, 3));
                    return;
                }
            case 3:
                Object failure = target;
                // Rethrows the wrapped cause as an unchecked exception, which ends the run.
                throw new RuntimeException(((ExecutionException) failure).getCause());
            case 4:
                Object listenerFuture = target;
                try {
                    // Any exception from the config-load future is only logged at info level, and
                    // the task still returns normally.
                    Futures.getDone((Future) listenerFuture);
                    return;
                } catch (Exception e) {
                    Log.i("PhFlagUpdateRegistry", "Failed to register flag update listener which may lead to stale flags.", e);
                    return;
                }
            case 5:
                // The supplier decides whether to restart; when it yields true the process is
                // killed, and System.exit(0) follows the kill call.
                if (((Boolean) ((FlagSupplier) target).supplier.get()).booleanValue()) {
                    Log.i("PhenotypeProcessReaper", "Killing process to refresh experiment configuration");
                    Process.killProcess(Process.myPid());
                    System.exit(0);
                    return;
                }
                return;
            case 6:
                Object storageFuture = target;
                try {
                    Futures.getDone((Future) storageFuture);
                    return;
                } catch (Exception e) {
                    Log.isLoggable("StorageInfoHandler", 3);
                    return;
                }
            case 7:
                ((Refresher) target).refresh();
                return;
            case 8:
                MaterialButton materialButton = (MaterialButton) target;
                materialButton.b = materialButton.c();
                materialButton.h();
                materialButton.invalidate();
                return;
            case 9:
                ((Future) target).cancel(false);
                return;
            case 10:
                ((Future2) target).isCancelled();
                return;
            case 11:
                ((Lifecycle) target).resume();
                return;
            case 12:
                ((Lifecycle) target).pause();
                return;
            case 13:
                // Releases the owner's pending releasable if there is one; a null pending does
                // nothing.
                Releasable releasable = ((Owner) target).pending;
                if (releasable != null) {
                    releasable.release();
                    return;
                }
                return;
            case 14:
                try {
                    SelectorGuard selectorGuard = (SelectorGuard) target;
                    // The selector is woken once in every case, but the repeated wake-up loop only
                    // runs if a permit could be taken right away.
                    boolean tryAcquire = ((Semaphore) selectorGuard.permits).tryAcquire();
                    ((Selector) selectorGuard.selector).wakeup();
                    if (tryAcquire) {
                        synchronized (selectorGuard) {
                            // The waking flag, guarded by the guard's monitor, stops a second
                            // thread from running the loop at the same time.
                            if (selectorGuard.waking) {
                                return;
                            }
                            selectorGuard.waking = true;
                        }
                        // Keeps waking the selector until a permit comes back, for at most 100 tries.
                        try {
                            int attempts = 0;
                            while (true) {
                                if (attempts >= 100) {
                                    break;
                                }
                                try {
                                    // Each try waits up to 10 ms, so 100 tries spend about one
                                    // second waiting; an interrupt is caught and counts as one
                                    // more failed try.
                                    if (((Semaphore) selectorGuard.permits).tryAcquire(10L, TimeUnit.MILLISECONDS)) {
                                        break;
                                    }
                                } catch (InterruptedException interrupted) {
                                }
                                ((Selector) selectorGuard.selector).wakeup();
                                attempts++;
                            }
                        } finally {
                            synchronized (selectorGuard) {
                                // Reset in finally, so the flag clears even if the loop throws.
                                selectorGuard.waking = false;
                            }
                        }
                        return;
                    }
                    return;
                } catch (Exception e) {
                    Log.i("", "Selector Exception? L Preview?");
                    return;
                }
            case 15:
                // Releases whatever the provider's source currently holds, and does nothing when
                // that is null.
                Releasable currentReleasable = ((Provider) target).source.current();
                if (currentReleasable != null) {
                    currentReleasable.release();
                    return;
                }
                return;
            default:
                Object queue = target;
                Task poll;
                synchronized (queue) {
                    ((TaskQueue) queue).count++;
                    poll = ((TaskQueue) queue).poll();
                }
                if (poll != null) {
                    Thread currentThread = Thread.currentThread();
                    // The original thread name is saved so it can be restored after each task
                    // renames the thread.
                    String name = currentThread.getName();
                    Task task = poll;
                    // Runs queued tasks on this thread until the queue has none left.
                    while (true) {
                        try {
                            currentThread.setName(task.name);
                            Logger logger = ((TaskQueue) queue).logger;
                            TaskInfo taskInfo = task.info;
                            taskInfo.getClass();
                            boolean isLoggable = logger.isLoggable(Level.FINE);
                            // Timing is only taken when FINE logging is on; otherwise startTime
                            // stays -1 and is never read.
                            long startTime = isLoggable ? Clock.now() : -1L;
                            if (isLoggable) {
                                CoroutineBuilders.log(logger, task, taskInfo, "starting");
                            }
                            long nextRunDelay;
                            try {
                                // The value runOnce returns is passed to complete as this task's
                                // delay argument.
                                nextRunDelay = task.runOnce();
                            } catch (Throwable runError) {
                                if (isLoggable) {
                                    CoroutineBuilders.log(logger, task, taskInfo, "failed a run in " + CoroutineBuilders.formatDuration(Clock.now() - startTime));
                                }
                                // Rethrown to the outer catch, which completes the task as failed.
                                throw runError;
                            }
                            if (isLoggable) {
                                CoroutineBuilders.log(logger, task, taskInfo, "finished run in " + CoroutineBuilders.formatDuration(Clock.now() - startTime));
                            }
                            synchronized (queue) {
                                TaskQueue taskQueue = (TaskQueue) queue;
                                // Completing this task and polling the next one share one
                                // synchronized block, so the choice of next task happens under the
                                // same lock.
                                taskQueue.complete(task, nextRunDelay, true);
                                poll = taskQueue.poll();
                            }
                            if (poll == null) {
                                break;
                            }
                            task = poll;
                        } catch (Throwable error) {
                            try {
                                // A failing task is completed with -1 and false before the error
                                // is handled.
                                synchronized (queue) {
                                    ((TaskQueue) queue).complete(task, -1L, false);
                                }
                                if (!(error instanceof InterruptedException)) {
                                    throw error;
                                }
                                // An InterruptedException is not rethrown: the thread's interrupt
                                // status is restored and draining stops.
                                currentThread.interrupt();
                                return;
                            } finally {
                                // Restores the thread name on the error path; the normal path
                                // restores it after the loop ends.
                                currentThread.setName(name);
                            }
                        }
                    }
                    currentThread.setName(name);
                    return;
                } else {
                    return;
                }
        }
    }

    /**
     * Sets the same two fields as the two-argument constructor.
     */
    public TaskRunnable(Object target, int taskType, byte[] marker) {
        this.taskType = taskType;
        this.target = target;
    }
}
