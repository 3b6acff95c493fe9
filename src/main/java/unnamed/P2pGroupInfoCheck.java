/*
 * Repeatedly reports whether a Wi-Fi P2P group exists, as a resumable state machine: each round
 * asks WifiP2pManager for group info, emits true to the collector for non-null info and false
 * otherwise, then waits delay, stopping with dcr.a once dkb.E(bo()) is false. label marks the
 * suspension point: 1 awaiting group info, 2 the emit, 3 the delay; state keeps the collector.
 */
package unnamed;

import android.net.wifi.p2p.WifiP2pManager;

final class P2pGroupInfoCheck extends deu implements dgc {
    final long delay;
    final WifiAwareController owner;
    private Object state;
    Object result;
    int label;

    public P2pGroupInfoCheck(WifiAwareController manager, long delay, dee continuation) {
        super(2, continuation);
        this.owner = manager;
        this.delay = delay;
    }

    @Override
    public final Object a(Object obj) {
        Object coroutineSingletons = dek.COROUTINE_SUSPENDED;
        int i = this.label;
        dob collector;
        resume: {
            // On resume, label 1 means obj is the group info, emitted before the delay; label 2
            // goes straight to the delay; label 3 rejoins the loop with the delay done.
            if (i != 0) {
                if (i != 1) {
                    Object saved = this.state;
                    if (i != 2) {
                        collector = (dob) saved;
                        dhb.bL(obj);
                        break resume;
                    }
                    collector = (dob) saved;
                    dhb.bL(obj);
                } else {
                    Object pending = this.result;
                    collector = (dob) this.state;
                    dhb.bL(obj);
                    // A null group info means no group, so the emitted flag is false.
                    Boolean hasGroup = obj != null;
                    this.state = collector;
                    this.result = null;
                    this.label = 2;
                    if (((dob) pending).by(hasGroup, this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                }
                this.state = collector;
                this.label = 3;
                if (dkb.f(this.delay, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
            } else {
                dhb.bL(obj);
                collector = (dob) this.state;
            }
        }
        do {
            if (!dkb.E(bo())) {
                return dcr.a;
            }
            WifiAwareController controller = this.owner;
            WifiP2pManager manager = controller.p2pManager;
            manager.getClass();
            WifiP2pManager.Channel channel = (WifiP2pManager.Channel) controller.channelSupplier.a();
            channel.getClass();
            this.state = collector;
            this.result = collector;
            this.label = 1;
            // The P2P callback is bridged through djf and GroupInfoForwarder; when l() returns the
            // suspend marker the method returns it and later resumes at label 1 with the info as
            // obj.
            djf continuation = new djf(dgr.v(this), 1);
            continuation.y();
            manager.requestGroupInfo(channel, new GroupInfoForwarder(continuation));
            Object groupInfo = continuation.l();
            Object suspendedMarker = dek.COROUTINE_SUSPENDED;
            if (groupInfo == coroutineSingletons) {
                break;
            }
            Boolean hasGroup = groupInfo != null;
            this.state = collector;
            this.result = null;
            this.label = 2;
            if (collector.by(hasGroup, this) == coroutineSingletons) {
                break;
            }
            this.state = collector;
            this.label = 3;
        } while (dkb.f(this.delay, this) != coroutineSingletons);
        return coroutineSingletons;
    }

    @Override
    public final Object b(Object obj, Object obj2) {
        dee continuation = c((dob) obj, (dee) obj2);
        dcr unit = dcr.a;
        P2pGroupInfoCheck checkLoop = (P2pGroupInfoCheck) continuation;
        return checkLoop.a(unit);
    }

    /**
     * Copies owner and delay into a fresh instance and keeps the collector argument in state,
     * where a() reads it on the first run; b runs that copy at once with dcr.a.
     */
    @Override
    public final dee c(Object obj, dee continuation) {
        P2pGroupInfoCheck checkLoop = new P2pGroupInfoCheck(this.owner, this.delay, continuation);
        checkLoop.state = obj;
        return checkLoop;
    }
}
