/*
 * Factory whose create builds a new cached thread pool whose threads carry threadPriority through
 * PriorityThreadFactory, and wraps that pool in an ExecutorDispatcher. Each call makes a separate
 * pool.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadPoolFactory implements Factory {
    public final int threadPriority;

    public ThreadPoolFactory(int i) {
        this.threadPriority = i;
    }

    @Override
    public final Object create() {
        ExecutorService executorServiceNewCachedThreadPool = Executors.newCachedThreadPool(new PriorityThreadFactory(this.threadPriority));
        executorServiceNewCachedThreadPool.getClass();
        return new ExecutorDispatcher(executorServiceNewCachedThreadPool);
    }
}
