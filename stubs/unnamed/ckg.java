/* Stands in for Guava's ListenableFuture under its short name: m is addListener. */
package unnamed;

import java.util.concurrent.Executor;

public interface ckg extends ListenableFuture {
    default void m(Runnable listener, Executor executor) {
        addListener(listener, executor);
    }
}
