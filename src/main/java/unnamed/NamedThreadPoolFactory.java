/*
 * Each create call builds a new cached thread pool whose threads use the stored name format and
 * priority, and wraps it as an ExecutorDispatcher.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class NamedThreadPoolFactory implements DataSourceProvider {
    public final String threadName;
    public final int priority;

    public NamedThreadPoolFactory(String threadName, int priority) {
        this.threadName = threadName;
        this.priority = priority;
    }

    @Override
    public final Object create() {
        ThreadFactoryBuilder threadFactoryBuilder = new ThreadFactoryBuilder((char[]) null);
        threadFactoryBuilder.setNameFormat(this.threadName);
        int priority = this.priority;
        Checks.checkArgument(true, "Thread priority (%s) must be >= %s", priority, 1);
        Checks.checkArgument(true, "Thread priority (%s) must be <= %s", priority, 10);
        threadFactoryBuilder.priority = priority;
        // A cached pool starts threads on demand and reuses idle ones, so its size is not bounded
        // here.
        ExecutorService newCachedThreadPool = Executors.newCachedThreadPool(ThreadFactoryBuilder.build(threadFactoryBuilder));
        newCachedThreadPool.getClass();
        return new ExecutorDispatcher(newCachedThreadPool);
    }
}
