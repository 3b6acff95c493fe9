/*
 * A two-argument suspend lambda that, given a downstream collector, collects the upstream flow
 * through a WifiStateFlow built from that collector and the Wi-Fi manager. variant picks the
 * WifiStateFlow mode: 0 for variant 0 and 1 for any other value. invoke gets a fresh instance from
 * create, which carries over upstream and the Wi-Fi manager and stores the collector, and then
 * runs it. label tracks whether collection has started, so a resumed run only checks for failure
 * and returns Unit.a.
 */
package unnamed;

import android.net.wifi.WifiManager;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class WifiScanSuspend extends CoroutineImpl implements SuspendPredicate2 {
    private final int variant;

    final ExtractionFlow upstream;
    final WifiManager wifiManager;
    /**
     * Set by create on the copy; read once, when collection starts.
     */
    private Object collector;
    int label;

    public WifiScanSuspend(ExtractionFlow upstream, Continuation continuation, WifiManager wifiManager, int i) {
        super(2, continuation);
        this.variant = i;
        this.upstream = upstream;
        this.wifiManager = wifiManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.variant) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

                switch (this.label) {
                    case 0:
                        CoroutineUtilsKt.throwOnFailure(result);
                        FlowCollector collector = (FlowCollector) this.collector;
                        ExtractionFlow upstreamFlow = this.upstream;

                        WifiStateFlow flow = new WifiStateFlow(collector, this.wifiManager, 0);
                        // Set before collecting so that, after a suspension, resumption goes to
                        // the default branch rather than starting a second collection.
                        this.label = 1;
                        // The suspension marker is passed up unchanged; otherwise the upstream has
                        // finished and Unit.a is returned.
                        if (upstreamFlow.collect(flow, this) == coroutineSingletons)
                            return coroutineSingletons;
                        break;
                    default:
                        CoroutineUtilsKt.throwOnFailure(result);
                        break;
                }
                return Unit.a;
            default:
                coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

                switch (this.label) {
                    case 0:
                        CoroutineUtilsKt.throwOnFailure(result);
                        FlowCollector collector = (FlowCollector) this.collector;
                        ExtractionFlow upstreamFlow = this.upstream;

                        // Mode 1 here, against mode 0 in the variant 0 branch; the remaining steps
                        // match.
                        WifiStateFlow flow = new WifiStateFlow(collector, this.wifiManager, 1);
                        this.label = 1;
                        if (upstreamFlow.collect(flow, this) == coroutineSingletons) {
                            return coroutineSingletons;
                        }
                        break;
                    default:
                        CoroutineUtilsKt.throwOnFailure(result);
                        break;
                }
        }
        return Unit.a;
    }

    @Override
    public final Object invoke(Object collector, Object continuation) {
        switch (this.variant) {
            case 0:
                Continuation retryContinuation = create((FlowCollector) collector, (Continuation) continuation);
                Unit unit = Unit.a;
                return ((WifiScanSuspend) retryContinuation).invokeSuspend(unit);
            default:
                Continuation stateSwitchingFlow = create((FlowCollector) collector, (Continuation) continuation);
                Unit unit2 = Unit.a;
                return ((WifiScanSuspend) stateSwitchingFlow).invokeSuspend(unit2);
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                WifiScanSuspend retry = new WifiScanSuspend(this.upstream, continuation, this.wifiManager, 0);
                retry.collector = obj;
                return retry;
            default:
                // Every nonzero variant becomes 1 in the copy; for example variant 3 produces a
                // copy with variant 1, which still uses mode 1.
                WifiScanSuspend stateSwitchingFlow = new WifiScanSuspend(this.upstream, continuation, this.wifiManager, 1, null);
                stateSwitchingFlow.collector = obj;
                return stateSwitchingFlow;
        }

    }

    /**
     * The array parameter is neither stored nor read; create passes null.
     */
    public WifiScanSuspend(ExtractionFlow upstream, Continuation continuation, WifiManager wifiManager, int i, byte[] marker) {
        super(2, continuation);
        this.variant = i;
        this.upstream = upstream;
        this.wifiManager = wifiManager;
    }
}
