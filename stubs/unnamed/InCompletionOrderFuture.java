package unnamed;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

/** Stands in for Guava's in-completion-order delegate future; completed by {@link InCompletionOrderState}. */
public final class InCompletionOrderFuture extends CompletableFuture implements ListenableFuture {
    public InCompletionOrderFuture(InCompletionOrderState state) {
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        whenCompleteAsync((value, error) -> listener.run(), executor);
    }
}
