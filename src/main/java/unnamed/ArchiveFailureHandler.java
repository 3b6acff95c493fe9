/*
 * Logs a warning when archive processing fails, acting as a three-argument error handler. invoke
 * receives a collector, the thrown error and a continuation, then builds a fresh instance holding
 * the error and runs its body at once. The body never suspends: it logs the stored error as the
 * cause and returns Unit.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

final class ArchiveFailureHandler extends CoroutineImpl implements SuspendPredicate {
    /**
     * Set only by invoke on the new instance and read once by invokeSuspend.
     */
    Object error;

    public ArchiveFailureHandler(Continuation cc) {
        super(3, cc);
    }

    @Override
    public final Object invokeSuspend(Object previousResult) {
        CoroutineSingletons possibleYield = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtilsKt.throwOnFailure(previousResult);
        Object ex = this.error;
        ((LogApi) ((LogApi) ReceiveManager.logger.atWarning()).withCause((Throwable) ex).atSite(379)).log("Failed to process archive");
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object collectorObj, Object errorObj, Object continuationObj) {
        FlowCollector collector = (FlowCollector) collectorObj;
        Throwable ex = (Throwable) errorObj;
        Continuation continuation = (Continuation) continuationObj;
        ArchiveFailureHandler arc = new ArchiveFailureHandler(continuation);
        arc.error = ex;
        return arc.invokeSuspend(Unit.INSTANCE);
    }
}
