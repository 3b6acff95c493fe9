/* Stands in for Guava's Futures.withFallback: on failure the fallback gives the result. */
package unnamed;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class FutureUtils {
    private FutureUtils() {}

    public static PendingFuture withFallback(PendingFuture input, FailureFallback fallback, Executor executor) {
        Result result = new Result();
        input.addListener(() -> {
            try {
                result.complete(input.get());
            } catch (ExecutionException e) {
                complete(result, fallback, e.getCause());
            } catch (Throwable t) {
                complete(result, fallback, t);
            }
        }, executor);
        return result;
    }

    private static void complete(Result result, FailureFallback fallback, Throwable failure) {
        try {
            result.complete(fallback.create(failure));
        } catch (Throwable t) {
            result.completeExceptionally(t);
        }
    }

    /**
     * Cancelling this result leaves the input future running, unlike Guava, whose fallback future
     * passes the cancellation on to its input.
     */
    private static final class Result extends CompletableFuture implements PendingFuture {
        @Override
        public void addListener(Runnable listener, Executor executor) {
            whenComplete((value, failure) -> executor.execute(listener));
        }
    }
}
