/*
 * Suspend lambda that walks the owner's pendingTransfers and sends a notification for the transfer
 * type of each entry whose share data carries transfer data, suspending between sends. Unless
 * refresh is disabled by feature flag, it then calls updateNotification(false). The iterator is
 * parked in a field, so a resume in state 1 continues the loop at the next entry.
 */
package unnamed;

import java.util.Iterator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

final class ProviderRefreshCoroutine extends CoroutineImpl implements SuspendPredicate2 {
    /**
     * Live iterator over the pendingTransfers values, kept across suspensions and cleared before
     * the final update.
     */
    Object iterator;
    int state;
    final ReceiveManager owner;

    public ProviderRefreshCoroutine(ReceiveManager receiveManager, Continuation continuation) {
        super(2, continuation);
        this.owner = receiveManager;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create drops the Result argument, so every call starts a fresh walk from state 0.
        Continuation continuation = create((Result) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        return ((ProviderRefreshCoroutine) continuation).invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Iterator it;
        switch (this.state) {
            case 0:
                CoroutineUtilsKt.throwOnFailure(result);
                ReceiveManager receiveManager = this.owner;
                Logger logger = ReceiveManager.logger;
                it = receiveManager.pendingTransfers.values().iterator();
                break;
            case 1:
                it = (Iterator) this.iterator;
                CoroutineUtilsKt.throwOnFailure(result);
                break;
            case 2:
                CoroutineUtilsKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                CoroutineUtilsKt.throwOnFailure(result);
                return Unit.INSTANCE;
        }
        while (it.hasNext()) {
            // Each value must be a ShareTargetInfo whose shareData is an IncompleteShareData, or
            // the cast throws. Entries without transfer data are skipped.
            MoseyTransferData transferData = ((IncompleteShareData) ((ShareTargetInfo) it.next()).shareData).transferData;
            if (transferData != null) {
                ReceiveManager receiveManager2 = this.owner;
                Logger logger2 = ReceiveManager.logger;
                String type = transferData.transferType.getType();
                this.iterator = it;
                this.state = 1;
                // If the send completes without suspending, the loop moves on to the next entry.
                if (receiveManager2.notifier.sendNotification(type, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
            }
        }
        if (!FeatureFlags.INSTANCE.getFlags().isRefreshDisabled()) {
            ReceiveManager receiveManager3 = this.owner;
            Logger logger3 = ReceiveManager.logger;
            this.iterator = null;
            this.state = 2;
            Logger logger4 = MoseyController.LOG;
            if (receiveManager3.notifier.updateNotification(false, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ProviderRefreshCoroutine(this.owner, continuation);
    }
}
