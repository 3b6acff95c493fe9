/* Stands in for Guava's MoreExecutors.directExecutor(): runs each task on the calling thread. */
package unnamed;

import java.util.concurrent.Executor;

public final class ImmediateExecutor {
    public static final Executor INSTANCE = DirectExecutor.INSTANCE;

    private ImmediateExecutor() {}
}
