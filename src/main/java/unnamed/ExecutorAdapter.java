/*
 * Wraps a coroutine dispatcher as a plain Executor, so code that takes an Executor submits its
 * work to the dispatcher.
 */
package unnamed;

import java.util.concurrent.Executor;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

/** CoroutineDispatcher.asExecutor() (kotlinx ExecutorsKt): runs each task through the dispatcher. */
public final class ExecutorAdapter implements Executor {
    private final Executor delegate;

    public ExecutorAdapter(CoroutineDispatcher dispatcher) {
        // The adapter is made once, here; each execute passes the task to the dispatcher instead
        // of running it on the calling thread.
        this.delegate = ExecutorsKt.asExecutor(dispatcher);
    }

    @Override
    public void execute(Runnable task) {
        delegate.execute(task);
    }
}
