/*
 * Runs a suspending block in the caller's scope, with or without a time limit. invoke makes a
 * fresh instance through create, and invokeSuspend either calls the block directly or wraps it in
 * a TimeoutBlock and hands it to Closeables.withTimeout.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class WithTimeoutContinuation extends SuspendLambda implements Continuation2 {
    int label;
    private Object scope;
    final long timeout;
    final Continuation2 block;

    public WithTimeoutContinuation(long timeout, Continuation2 block, Continuation continuation) {
        super(2, continuation);
        this.timeout = timeout;
        this.block = block;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        Continuation withTimeoutContinuation = create((CoroutineScope) value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        return ((WithTimeoutContinuation) withTimeoutContinuation).invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Object outcome;
        switch (this.label) {
            case 0:
                CollectionUtils.throwOnFailure(result);
                CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                long duration = this.timeout;
                // When Throughput.isNonPositive holds for the timeout, no limit applies and the
                // block is invoked directly under label 1.
                if (Throughput.isNonPositive(duration)) {
                    this.label = 1;
                    outcome = this.block.invoke(coroutineScope, this);
                    if (outcome == suspended) {
                        return suspended;
                    }
                    return outcome;
                }
                // Otherwise the block is wrapped and run by withTimeout under label 2; in either
                // case a direct result is returned at once.
                Continuation2 timeoutBlock = new TimeoutBlock(this.block, null, 1);
                this.label = 2;
                outcome = Closeables.withTimeout(duration, timeoutBlock, this);
                if (outcome == suspended) {
                    return suspended;
                }
                return outcome;
            // Both resume labels only pass the outcome on, after throwOnFailure, as the value of
            // this continuation.
            case 1:
                CollectionUtils.throwOnFailure(result);
                return result;
            default:
                CollectionUtils.throwOnFailure(result);
                return result;
        }
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        WithTimeoutContinuation withTimeoutContinuation = new WithTimeoutContinuation(this.timeout, this.block, continuation);
        // The scope is kept in a field because invokeSuspend reads it at label 0.
        withTimeoutContinuation.scope = value;
        return withTimeoutContinuation;
    }
}
