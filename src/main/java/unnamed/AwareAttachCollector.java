/*
 * Coroutine body that repeatedly reads whether the Wi-Fi Aware device is attached and emits each
 * answer to a collector, pausing delayMillis between reads. a() builds a fresh copy through c(),
 * which stores the collector in scope, and then runs b() with a unit value. b() is a resumable
 * state machine: label records which suspension it stopped at, so each re-entry restores the
 * collector and continues after the emit or the delay.
 */
package unnamed;

import android.net.wifi.aware.WifiAwareManager;

final class AwareAttachCollector extends dqu implements dsc {
    /**
     * 0 means the first run, 1 means suspended inside the emit, 2 means suspended inside the
     * delay.
     */
    int label;
    private Object scope;
    final WifiP2pAware owner;
    final long delayMillis;

    public AwareAttachCollector(WifiP2pAware wifiP2pAware, long delayMillis, dqd continuation) {
        super(2, continuation);
        this.owner = wifiP2pAware;
        this.delayMillis = delayMillis;
    }

    @Override
    public final Object a(Object obj, Object obj2) {
        dqd created = c((eaz) obj, (dqd) obj2);
        doq unit = doq.a;
        return ((AwareAttachCollector) created).b(unit);
    }

    @Override
    public final Object b(Object obj) {
        Object coroutineSingletons = dqj.COROUTINE_SUSPENDED;
        int label = this.label;
        eaz collector;
        if (label != 0) {
            Object savedScope = this.scope;
            if (label != 1) {
                collector = (eaz) savedScope;
                cqn.aN(obj);
            } else {
                collector = (eaz) savedScope;
                cqn.aN(obj);
                this.scope = collector;
                this.label = 2;
                // After an emit resumes, the delay still has to run before the next read.
                if (dwr.f(this.delayMillis, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
            }
        } else {
            cqn.aN(obj);
            collector = (eaz) this.scope;
        }
        // Polls the attach state until cancelled
        do {
            if (!dwr.s(cd())) {
                return doq.a;
            }
            WifiAwareManager wifiAwareManager = this.owner.wifiAwareManager;
            // A missing WifiAwareManager is reported as false instead of failing.
            Boolean attached = wifiAwareManager != null ? wifiAwareManager.isDeviceAttached() : false;
            this.scope = collector;
            this.label = 1;
            if (collector.cp(attached, this) == coroutineSingletons) {
                break;
            }
            this.scope = collector;
            this.label = 2;
        } while (dwr.f(this.delayMillis, this) != coroutineSingletons);
        return coroutineSingletons;
    }

    @Override
    public final dqd c(Object obj, dqd continuation) {
        AwareAttachCollector awareAttachCollector = new AwareAttachCollector(this.owner, this.delayMillis, continuation);
        awareAttachCollector.scope = obj;
        return awareAttachCollector;
    }
}
