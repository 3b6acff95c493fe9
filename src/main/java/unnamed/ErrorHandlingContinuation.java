/*
 * Runs when the shouldAdvertiseNsdFlow finishes, as a three-argument suspend lambda taking a
 * scope, a possibly null Throwable and a continuation. It logs completion, cancels any running NSD
 * job and calls stopSharing, passing whether the flow ended with an error.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ErrorHandlingContinuation extends SuspendLambda implements OptionsCallback {
    public ErrorHandlingContinuation(ReceiveProvider owner, Continuation continuation1) {
        super(3, continuation1);
        this.owner = owner;
    }
    int label;
    Object error;
    final ReceiveProvider owner;
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        CoroutineScope2 coroutineScope = (CoroutineScope2) obj;
        ErrorHandlingContinuation coroutine = new ErrorHandlingContinuation(this.owner, (Continuation) obj3);
        coroutine.error = (Throwable) obj2;
        return coroutine.invokeSuspend(Unit.INSTANCE);
    }
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Label 1 means stopSharing suspended earlier and has now resumed; nothing more is left to
        // do.
        if (this.label != 0) {
            CollectionUtils.throwOnFailure(result);
        } else {
            CollectionUtils.throwOnFailure(result);
            Object th = this.error;
            ((LogBuilder) ReceiveProvider.logger.atDebug().withSite(715)).log("shouldAdvertiseNsdFlow completed.");
            ReceiveProvider provider = this.owner;
            CoroutineJob job = provider.nsdJob;
            if (job != null) {
                job.cancel(null);
            }
            // A null Throwable marks normal completion; any exception, including cancellation,
            // counts as an error.
            boolean hasError = th != null;
            this.label = 1;
            if (ReceiveProvider.stopSharing(provider, hasError, this) == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }
}
