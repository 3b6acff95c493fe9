/*
 * Three-argument suspend lambda run when the shouldAdvertise flow completes. It logs the
 * completion, calls stopNsdAdvertising2 on the owner, then finishes with Unit.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ShouldAdvertiseCompletionCoroutine extends CoroutineImpl implements SuspendPredicate {
    int state;
    Object result;
    final ReceiveManager owner;

    public ShouldAdvertiseCompletionCoroutine(ReceiveManager receiveManager, Continuation continuation) {
        super(3, continuation);
        this.owner = receiveManager;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Only the second argument is kept. The first is ignored, and the third is the
        // continuation for the new instance.
        ShouldAdvertiseCompletionCoroutine shouldAdvertiseCompletionCoroutine = new ShouldAdvertiseCompletionCoroutine(this.owner, (Continuation) obj3);
        shouldAdvertiseCompletionCoroutine.result = obj2;
        return shouldAdvertiseCompletionCoroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.state) {
            case 0:
                CoroutineUtilsKt.throwOnFailure(result);
                Object it = this.result;
                ((LogApi) ReceiveManager.logger.atDebug().atLine(423)).log("shouldAdvertiseNsdFlow completed.");
                ReceiveManager receiveManager = this.owner;
                // The flag passed on is whether that second argument was non-null: null gives
                // false, and any object gives true.
                boolean z = it != null;
                this.state = 1;
                // If stopNsdAdvertising2 suspends, the suspended marker is returned and the
                // coroutine resumes in state 1, which only checks the result for failure.
                if (receiveManager.stopNsdAdvertising2(z, this) != coroutineSingletons) {
                    return Unit.INSTANCE;
                }
                return coroutineSingletons;
            case 1:
                CoroutineUtilsKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                CoroutineUtilsKt.throwOnFailure(result);
                return Unit.INSTANCE;
        }
    }
}
