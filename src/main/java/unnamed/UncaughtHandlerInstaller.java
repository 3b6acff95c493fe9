/*
 * Installs a default uncaught-exception handler that starts a set of tasks and waits for them
 * before passing the crash to the handler it replaced. Only crashes on the main looper's thread
 * start tasks. Their futures are waited on in completion order against one shared 4000 ms budget,
 * and every start or wait failure is printed. The previous handler is called from a finally block,
 * so it still runs if this work throws.
 */
package unnamed;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class UncaughtHandlerInstaller implements Component {
    private final ThreadSource threadSource;
    private final Clock clock;

    public UncaughtHandlerInstaller(ThreadSource threadSource, Clock clock) {
        this.threadSource = threadSource;
        this.clock = clock;
    }

    @Override
    public final void run() {
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        // The previous handler is captured before it is replaced so the delegate can chain to it;
        // it may be null.
        Thread.setDefaultUncaughtExceptionHandler(new UncaughtHandlerDelegate(this, previous, 0));
    }

    public final void handleUncaught(Thread.UncaughtExceptionHandler previous, Thread thread, Throwable throwable) {
        long start = Clock.now();
        try {
            List<Throwable> failures = new ArrayList<Throwable>();
            if (thread == Looper.getMainLooper().getThread()) {
                // threadSource must be an InstanceProvider whose value is a Set of Task.
                Set<Task> tasks = (Set<Task>) ((InstanceProvider) this.threadSource).value;
                List<ListenableFuture> futures = new ArrayList<ListenableFuture>(tasks.size());
                for (Task task : tasks) {
                    try {
                        futures.add(task.start());
                    } catch (Throwable cause) {
                        failures.add(cause);
                    }
                }

                // Delegates that complete in the order the inputs finish
                ListenableFuture[] inputs = futures.toArray(new ListenableFuture[0]);
                // Waiting on the delegates in list order therefore means waiting on whichever task
                // finishes first, so a slow task at the front does not hold up quicker ones.
                InCompletionOrderState state = new InCompletionOrderState(inputs);
                ImmutableListBuilder builder = ImmutableList.builderWithExpectedSize(inputs.length);
                for (int i = 0; i < inputs.length; i++) {
                    builder.add(new InCompletionOrderFuture(state));
                }
                ImmutableList delegates = builder.build();
                for (int i = 0; i < inputs.length; i++) {
                    inputs[i].addListener(new IndexedRunnable(state, delegates, i, 2), DirectExecutor.INSTANCE);
                }

                Iterator iterator = delegates.listIterator();
                while (iterator.hasNext()) {
                    Future future = (ListenableFuture) iterator.next();
                    long elapsed = Clock.now() - start;
                    try {
                        // Waits through interrupts; all futures share one 4 second budget
                        long remainingNanos = TimeUnit.MILLISECONDS.toNanos(4000L - elapsed);
                        long deadline = System.nanoTime() + remainingNanos;
                        boolean interrupted = false;
                        try {
                            while (true) {
                                try {
                                    future.get(remainingNanos, TimeUnit.NANOSECONDS);
                                    break;
                                } catch (InterruptedException error) {
                                    interrupted = true;
                                    // After an interrupt, the wait resumes with only the time left
                                    // before the fixed deadline.
                                    remainingNanos = deadline - System.nanoTime();
                                }
                            }
                        } finally {
                            if (interrupted) {
                                Thread.currentThread().interrupt();
                            }
                        }
                    } catch (TimeoutException timeout) {
                        // A timeout stops waiting on the remaining delegates, since the shared
                        // budget has run out.
                        failures.add(timeout);
                        break;
                    } catch (Throwable cause) {
                        // Other failures, such as a task that completed exceptionally, are
                        // recorded and waiting continues with the next delegate.
                        failures.add(cause);
                    }
                }
            }

            Iterator<Throwable> failureIterator = failures.iterator();
            while (failureIterator.hasNext()) {
                Throwable cause = failureIterator.next();
                cause.printStackTrace();
            }
        } finally {
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        }
    }
}
