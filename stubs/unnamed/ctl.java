/* Stands in for Guava's Futures.catchingAsync under its short name i (the fallback's future replaces a failure of
 * the given type), with the settable and transforming futures the other short names (cpr, cue) hand on to. */
package unnamed;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class ctl {
    private ctl() {}

    public static cvo i(cvo input, Class type, bcs fallback, Executor executor) {
        Result result = new Result();
        input.addListener(() -> {
            try {
                result.complete(input.get());
            } catch (ExecutionException e) {
                if (!type.isInstance(e.getCause())) {
                    result.completeExceptionally(e.getCause());
                    return;
                }
                try {
                    cvo next = fallback.apply(e.getCause());
                    next.addListener(() -> {
                        try {
                            result.complete(next.get());
                        } catch (ExecutionException failure) {
                            result.completeExceptionally(failure.getCause());
                        } catch (Throwable t) {
                            result.completeExceptionally(t);
                        }
                    }, cuq.INSTANCE);
                } catch (Throwable t) {
                    result.completeExceptionally(t);
                }
            } catch (Throwable t) {
                result.completeExceptionally(t);
            }
        }, executor);
        return result;
    }

    static cvo settable(Object value, Throwable failure) {
        Result result = new Result();
        if (failure != null) {
            result.completeExceptionally(failure);
        } else {
            result.complete(value);
        }
        return result;
    }

    /** Futures.transformAsync: the function's future, once the input has its value. */
    static cvo transform(cvo input, bcs function, Executor executor) {
        Result result = new Result();
        input.addListener(() -> {
            try {
                cvo next = function.apply(input.get());
                next.addListener(() -> {
                    try {
                        result.complete(next.get());
                    } catch (ExecutionException e) {
                        result.completeExceptionally(e.getCause());
                    } catch (Throwable t) {
                        result.completeExceptionally(t);
                    }
                }, cuq.INSTANCE);
            } catch (ExecutionException e) {
                result.completeExceptionally(e.getCause());
            } catch (Throwable t) {
                result.completeExceptionally(t);
            }
        }, executor);
        return result;
    }

    /**
     * Cancelling a future built here does not cancel the input or the inner future it waits on,
     * unlike Guava's catchingAsync and transformAsync, which pass the cancellation on to them.
     */
    private static final class Result extends CompletableFuture implements cvo {
        @Override
        public void addListener(Runnable listener, Executor executor) {
            whenComplete((value, failure) -> executor.execute(listener));
        }
    }
}
