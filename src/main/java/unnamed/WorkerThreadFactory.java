package unnamed;

import java.util.concurrent.ThreadFactory;

/** The threads of ServiceFactory 5's scheduled worker: daemon threads named after it. */
public final class WorkerThreadFactory implements ThreadFactory {
    private final int kind;

    public WorkerThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "ScheduledWorker-" + kind);
        thread.setDaemon(true);
        return thread;
    }
}
