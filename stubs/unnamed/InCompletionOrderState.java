package unnamed;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stands in for Guava's Futures.inCompletionOrder state: each input that finishes completes the next
 * delegate in order, with the input's result.
 */
public final class InCompletionOrderState {
    private final Future[] inputs;
    private final AtomicInteger nextDelegate = new AtomicInteger();

    public InCompletionOrderState(Future[] inputs) {
        this.inputs = inputs;
    }

    /** Input {@code index} has finished: the next delegate of {@code delegates} takes its outcome. */
    void recordInputCompletion(List delegates, int index) {
        InCompletionOrderFuture delegate = (InCompletionOrderFuture) delegates.get(nextDelegate.getAndIncrement());
        try {
            delegate.complete(inputs[index].get());
        } catch (ExecutionException e) {
            delegate.completeExceptionally(e.getCause());
        } catch (Throwable e) {
            delegate.completeExceptionally(e);
        }
    }
}
