/*
 * Runs one suspendable step that reports a status for a single map entry. The entry's key, read as
 * a long request id, and the stored slot value go to ReceiveProvider.reportStatusToOthers. The
 * label field drives a two-state resume: 0 means not started, and 1 means waiting on that call.
 */
package unnamed;

import java.util.Map;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class EntryCleanupCoroutine extends SuspendLambda implements Function2 {
    int label;
    final ReceiveProvider cache;
    final Map.Entry entry;
    final int slot;

    public EntryCleanupCoroutine(ReceiveProvider cache, Map.Entry entry, int slot,
                                 Continuation continuation) {
        super(2, continuation);
        this.cache = cache;
        this.entry = entry;
        this.slot = slot;
    }

    @Override
    public Object invoke(Object receiver, Object arg) {
        // Builds a fresh instance bound to the given continuation and runs it at once with Unit;
        // the receiver scope is not stored.
        Continuation continuation = create((CoroutineScope) receiver, (Continuation) arg);
        Unit unit = Unit.INSTANCE;
        return ((EntryCleanupCoroutine) continuation).invokeSuspend(unit);
    }

    @Override
    public Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (label != 0) {
            CoroutineUtils.throwOnFailure(result);
        } else {
            CoroutineUtils.throwOnFailure(result);
            ReceiveProvider transferManager = cache;
            long requestId = ((Number) entry.getKey()).longValue();
            int reasonCode = slot;
            // Set before the call so that a resume after suspension takes the other branch, where
            // throwOnFailure rethrows a failed result instead of reporting a second time.
            label = 1;
            Object statusResult = ReceiveProvider.reportStatusToOthers(transferManager,
                    requestId,
                    reasonCode, this);

            if (statusResult == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public Continuation create(Object object, Continuation continuation) {
        return new EntryCleanupCoroutine(cache, entry, slot, continuation);
    }
}
