/* Stands in for Guava's direct executor (runs each task in the calling thread). */
package unnamed;

import java.util.concurrent.Executor;

public enum cuq implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
