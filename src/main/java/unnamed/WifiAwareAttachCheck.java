/*
 * Repeatedly reports whether the device is attached to Wi-Fi Aware, as a resumable state machine:
 * each round emits the attach state to the collector, then waits delay, stopping with dcr.a once
 * dkb.E(bo()) is false. label 1 means suspended in the emit, 2 in the delay; result keeps the
 * collector between suspensions.
 */
package unnamed;

import android.net.wifi.aware.WifiAwareManager;

final class WifiAwareAttachCheck extends deu implements dgc {
    final long delay;
    final WifiAwareController owner;
    private Object result;
    int label;

    public WifiAwareAttachCheck(WifiAwareController manager, long delay, dee completion) {
        super(2, completion);
        this.owner = manager;
        this.delay = delay;
    }

    @Override
    public final Object a(Object result) {
        Object coroutineSingletons = dek.COROUTINE_SUSPENDED;
        int i = label;
        dob collector;
        // Resuming at label 1 still runs the delay before the next round, while label 2 goes
        // straight back into the loop.
        if (i != 0) {
            collector = (dob) this.result;
            if (i != 1) {
                dhb.bL(result);
            } else {
                dhb.bL(result);
                this.result = collector;
                this.label = 2;
                if (dkb.f(this.delay, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
            }
        } else {
            dhb.bL(result);
            collector = (dob) this.result;
        }
        do {
            if (!dkb.E(bo())) {
                return dcr.a;
            }
            WifiAwareManager manager = this.owner.wifiAwareManager;
            // A null WifiAwareManager is reported as not attached instead of failing.
            Boolean isAttached = Boolean.valueOf(manager != null ? manager.isDeviceAttached() : false);
            this.result = collector;
            this.label = 1;
            if (collector.by(isAttached, this) == coroutineSingletons) {
                break;
            }
            this.result = collector;
            this.label = 2;
        } while (dkb.f(this.delay, this) != coroutineSingletons);
        return coroutineSingletons;
    }

    @Override
    public final Object b(Object obj, Object obj2) {
        dee continuation = c((dob) obj, (dee) obj2);
        dcr unit = dcr.a;
        WifiAwareAttachCheck checkLoop = (WifiAwareAttachCheck) continuation;
        return checkLoop.a(unit);
    }

    @Override
    public final dee c(Object obj, dee continuation) {
        // The collector passed to b lands in result, where a() picks it up on its first run.
        WifiAwareAttachCheck checkLoop = new WifiAwareAttachCheck(this.owner, this.delay, continuation);
        checkLoop.result = obj;
        return checkLoop;
    }
}
