/*
 * Coroutine body that repeatedly asks WifiP2pManager for the current group info and emits true
 * when a group is returned and false when the result is null, waiting delayMillis between
 * requests. Each request suspends on a cancellable continuation handed to a P2pGroupInfoListener,
 * so the loop has three suspension points: the request, the emit and the delay. b() is a state
 * machine that resumes after whichever one suspended, using label and the saved collector.
 */
package unnamed;

import android.net.wifi.p2p.WifiP2pManager;

final class P2pGroupInfoCollector extends dqu implements dsc {
    /**
     * Holds the collector across the group-info suspension so the resumed branch can emit through
     * it; cleared once used.
     */
    Object pending;
    /**
     * 0 = first run, 1 = waiting for group info, 2 = inside the emit, 3 = inside the delay.
     */
    int label;
    private Object scope;
    final WifiP2pAware owner;
    final long delayMillis;

    public P2pGroupInfoCollector(WifiP2pAware wifiP2pAware, long delayMillis, dqd continuation) {
        super(2, continuation);
        this.owner = wifiP2pAware;
        this.delayMillis = delayMillis;
    }

    @Override
    public final Object a(Object obj, Object obj2) {
        dqd created = c((eaz) obj, (dqd) obj2);
        doq unit = doq.a;
        return ((P2pGroupInfoCollector) created).b(unit);
    }

    @Override
    public final Object b(Object obj) {
        Object coroutineSingletons = dqj.COROUTINE_SUSPENDED;
        int label = this.label;
        eaz collector;
        resume: {
            if (label != 0) {
                if (label != 1) {
                    Object savedScope = this.scope;
                    if (label != 2) {
                        collector = (eaz) savedScope;
                        cqn.aN(obj);
                        break resume;
                    }
                    collector = (eaz) savedScope;
                    cqn.aN(obj);
                } else {
                    Object pendingCollector = this.pending;
                    collector = (eaz) this.scope;
                    cqn.aN(obj);
                    // On this resume obj carries the group info result itself, so a non-null value
                    // means a group exists.
                    Boolean hasGroup = obj != null;
                    this.scope = collector;
                    this.pending = null;
                    this.label = 2;
                    if (((eaz) pendingCollector).cp(hasGroup, this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                }
                // Both the resumed emit and the resumed request reach the delay before the next
                // poll.
                this.scope = collector;
                this.label = 3;
                if (dwr.f(this.delayMillis, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
            } else {
                cqn.aN(obj);
                collector = (eaz) this.scope;
            }
        }
        // Polls whether a P2P group exists until cancelled
        do {
            if (!dwr.s(cd())) {
                return doq.a;
            }
            WifiP2pAware owner = this.owner;
            WifiP2pManager wifiP2pManager = owner.wifiP2pManager;
            // Unlike AwareAttachCollector, a null manager or channel is not mapped to false here:
            // getClass throws NullPointerException.
            wifiP2pManager.getClass();
            WifiP2pManager.Channel channel = (WifiP2pManager.Channel) owner.channel.a();
            channel.getClass();
            this.scope = collector;
            this.pending = collector;
            this.label = 1;
            dvv cancellableContinuation = new dvv(dsr.E(this), 1);
            cancellableContinuation.A();
            wifiP2pManager.requestGroupInfo(channel, new P2pGroupInfoListener(cancellableContinuation));
            Object result = cancellableContinuation.n();
            Object suspendedMarker = dqj.COROUTINE_SUSPENDED;
            // A suspended request returns here; the label 1 branch above finishes this iteration
            // when it resumes.
            if (result == coroutineSingletons) {
                break;
            }
            Boolean hasGroup = result != null;
            this.scope = collector;
            this.pending = null;
            this.label = 2;
            if (collector.cp(hasGroup, this) == coroutineSingletons) {
                break;
            }
            this.scope = collector;
            this.label = 3;
        } while (dwr.f(this.delayMillis, this) != coroutineSingletons);
        return coroutineSingletons;
    }

    @Override
    public final dqd c(Object obj, dqd continuation) {
        P2pGroupInfoCollector p2pGroupInfoCollector = new P2pGroupInfoCollector(this.owner, this.delayMillis, continuation);
        p2pGroupInfoCollector.scope = obj;
        return p2pGroupInfoCollector;
    }
}
