/* Stands in for Guava's immediate failed future. */
package unnamed;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public final class cvj extends CompletableFuture implements cvo {
    public cvj(Throwable failure) {
        completeExceptionally(failure);
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        whenComplete((value, failure) -> executor.execute(listener));
    }
}
