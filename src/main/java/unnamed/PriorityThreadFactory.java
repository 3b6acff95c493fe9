/*
 * Thread factory that creates an unstarted Thread for each runnable and gives it the priority
 * fixed at construction.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class PriorityThreadFactory implements ThreadFactory {
    final int priority;

    public PriorityThreadFactory(int i) {
        this.priority = i;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        runnable.getClass();
        Thread thread = new Thread(runnable);
        thread.setPriority(this.priority);
        return thread;
    }
}
