/*
 * Creates threads in one of three ways chosen by kind. Kinds 0 and 1 give plain threads with fixed
 * names. Any other kind gives a daemon thread from the default executor factory, so those threads
 * do not keep the JVM running.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicReference;

public final class NamedThreadFactory implements ThreadFactory {
    private final int kind;

    public NamedThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (this.kind) {
            case 0:
                // Calling getClass() dereferences runnable, so a null runnable throws
                // NullPointerException before any thread is made.
                runnable.getClass();
                return new Thread(runnable, "Streamz-Mosey");
            case 1:
                AtomicReference flagState = bhy.a_2;
                return new Thread(runnable, "ProcessStablePhenotypeFlag");
            default:
                Thread newThread = Executors.defaultThreadFactory().newThread(runnable);
                newThread.setDaemon(true);
                return newThread;
        }
    }
}
