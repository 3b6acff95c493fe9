/*
 * Performs the start call. The owner encodes the channel id, ids and settings into bytes, and the
 * ids are copied into an int array. The callback's start then receives those values, the owner's
 * binder and the encoded bytes. Each attempt is recorded as a START action with SUCCESS or
 * REMOTE_EXCEPTION, and the ids reach the owner's state tracker only after success. There is no
 * label: b runs straight through without suspending and returns the unit value.
 */
package unnamed;

import android.os.RemoteException;

import java.util.Iterator;
import java.util.List;

final class SendRequestCoroutine extends dqu implements dsc {

    final WifiController owner;

    final Integer channelId;

    final List ids;

    final List settings;

    final MoseyClient resultCallback;

    public SendRequestCoroutine(WifiController owner, Integer channelId, List ids,
                                List settings, MoseyClient resultCallback, dqd continuation) {
        super(2, continuation);
        this.owner = owner;
        this.channelId = channelId;
        this.ids = ids;
        this.settings = settings;
        this.resultCallback = resultCallback;
    }

    @Override
    public final Object a(Object coroutineScope, Object continuation) {
        dqd continuation1 = c((dwn) coroutineScope, (dqd) continuation);
        doq unit = doq.a;
        return ((SendRequestCoroutine) continuation1).b(unit);
    }

    @Override
    public final Object b(Object object) {
        Object suspended = dqj.COROUTINE_SUSPENDED;
        cqn.aN(object);
        WifiController owner = this.owner;
        Integer channelId = this.channelId;
        List ids = this.ids;
        List settings = this.settings;

        try {
            byte[] encoded = owner.encodeRequest(channelId, ids, settings);
            MoseyClient resultCallback = this.resultCallback;
            List ids2 = this.ids;
            // Every element of ids must be a Number. For ids [3, 7], values becomes {3, 7}, and an
            // empty list gives an empty array.
            int[] values = new int[ids2.size()];
            int i = 0;
            for (Iterator iterator = ids2.iterator(); iterator.hasNext(); i++) {
                values[i] = ((Number) iterator.next()).intValue();
            }
            resultCallback.start(values, owner.binder, encoded);
            owner.actionLog.record(ServiceAction.START, BinderCallResult.SUCCESS);
        } catch (RemoteException e) {
            owner.actionLog.record(ServiceAction.START, BinderCallResult.REMOTE_EXCEPTION);
            throw sneakyThrow(e);
        }
        owner.stateTracker.track(ids);
        return doq.a;
    }

    @Override
    public final dqd c(Object coroutineScope, dqd continuation) {
        SendRequestCoroutine coroutine = new SendRequestCoroutine(
                owner, channelId, ids, settings, resultCallback, continuation
        );
        return coroutine;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original exception object propagates as is. The
        // RuntimeException return type lets callers write throw sneakyThrow(e), which tells the
        // compiler that branch ends.
        throw (T) thrown;
    }
}
