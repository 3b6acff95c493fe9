/*
 * Wraps a start request for a set of ids. a builds a fresh copy bound to the given scope through c
 * and runs its b once with the unit value. On the first pass b calls ce() on the scope and hands
 * the result to dwr.q. It then passes dyl.a, a new SendRequestCoroutine carrying the same owner,
 * channel id, ids, list and callback, and itself to dwr.K, returning the suspended marker when
 * that call yields it.
 */
package unnamed;

import java.util.List;

final class ScanRequestCoroutine extends dqu implements dsc {

    final WifiController owner;

    final Integer channelId;

    final List ids;

    final List list;

    final MoseyClient callback;

    /**
     * Progress marker: 0 before the first pass; set to 1 before the hand-off so that a resumed
     * call skips the start branch and returns the unit value.
     */
    int label;

    private Object scope;

    public ScanRequestCoroutine(WifiController owner, Integer channelId, List ids,
                                List list, MoseyClient callback, dqd continuation) {
        super(2, continuation);
        this.owner = owner;
        this.channelId = channelId;
        this.ids = ids;
        this.list = list;
        this.callback = callback;
    }

    @Override
    public final Object a(Object coroutineScope, Object continuation) {
        dqd continuation1 = c((dwn) coroutineScope, (dqd) continuation);
        doq unit = doq.a;
        return ((ScanRequestCoroutine) continuation1).b(unit);
    }

    @Override
    public final Object b(Object object) {
        Object suspended = dqj.COROUTINE_SUSPENDED;
        if (label != 0) {
            cqn.aN(object);
        } else {
            cqn.aN(object);
            dwn coroutineScope = (dwn) scope;
            dwr.q(coroutineScope.ce());
            WifiController owner = this.owner;
            Integer channelId = this.channelId;
            List ids = this.ids;
            List list = this.list;
            MoseyClient callback = this.callback;
            dyl dispatcher = dyl.a;
            SendRequestCoroutine coroutine = new SendRequestCoroutine(
                    owner, channelId, ids, list, callback, null
            );
            // Set before calling dwr.K so that a resumption after suspension sees 1 and never
            // starts a second SendRequestCoroutine.
            label = 1;
            if (dwr.K(dispatcher, coroutine, this) == suspended) {
                return suspended;
            }
        }
        return doq.a;
    }

    @Override
    public final dqd c(Object coroutineScope, dqd continuation) {
        ScanRequestCoroutine coroutine = new ScanRequestCoroutine(
                owner, channelId, ids, list, callback, continuation
        );
        // scope is set only on copies made here, so b must run on an instance produced by c, as a
        // does; on a directly constructed instance it is null and the cast in b would yield null.
        coroutine.scope = coroutineScope;
        return coroutine;
    }
}
