/* Stands in for Guava's DirectExecutor under its short name. */
package unnamed;

import java.util.concurrent.Executor;

public final class cji {
    public static final Executor INSTANCE = DirectExecutor.INSTANCE;

    private cji() {}
}
