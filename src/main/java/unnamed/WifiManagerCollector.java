/*
 * A two-argument suspend function that, given a downstream FlowCollector, collects the stored
 * CountryCodeFlow with a WifiSuspendAction built from that collector and the WifiManager, and
 * finishes when that collection returns. invoke makes a fresh copy through create, carrying the
 * flow, manager and collector, and runs it, so the instance invoke is called on acts as a
 * template. The variant, copied as 0 or 1, only selects the mode passed to WifiSuspendAction.
 * label records that collection has started, so a resumed run does not start it again.
 */
package unnamed;

import android.net.wifi.WifiManager;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class WifiManagerCollector extends SuspendLambda implements Function2 {
    int label;
    private Object collector;
    // Selects which collector variant this instance builds.
    private final int variant;
    final CountryCodeFlow flow;
    final WifiManager wifiManager;

    public WifiManagerCollector(CountryCodeFlow flow, Continuation continuation, WifiManager wifiManager, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.flow = flow;
        this.wifiManager = wifiManager;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches create and start a new instance the same way; the copy's variant decides
        // its behaviour.
        if (this.variant != 0) {
            Continuation create = create((FlowCollector) obj, (Continuation) obj2);
            Unit unit = Unit.INSTANCE;
            return ((WifiManagerCollector) create).invokeSuspend(unit);
        }
        Continuation create = create((FlowCollector) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        return ((WifiManagerCollector) create).invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        if (this.variant != 0) {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            if (this.label != 0) {
                CoroutineUtils.throwOnFailure(obj);
            } else {
                CoroutineUtils.throwOnFailure(obj);
                FlowCollector flowCollector = (FlowCollector) this.collector;
                CountryCodeFlow countryCodeFlow = this.flow;
                WifiManager manager = this.wifiManager;
                WifiSuspendAction wifiSuspendAction = new WifiSuspendAction(flowCollector, manager, 1);
                // Setting label before collect means that if collect suspends, the resumed call
                // only rethrows a failure result and returns Unit instead of collecting the flow a
                // second time.
                this.label = 1;
                if (countryCodeFlow.collect(wifiSuspendAction, this) == suspended) {
                    return suspended;
                }
            }
            return Unit.INSTANCE;
        }
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (this.label != 0) {
            CoroutineUtils.throwOnFailure(obj);
        } else {
            CoroutineUtils.throwOnFailure(obj);
            FlowCollector flowCollector = (FlowCollector) this.collector;
            CountryCodeFlow countryCodeFlow = this.flow;
            WifiManager manager = this.wifiManager;
            WifiSuspendAction wifiSuspendAction = new WifiSuspendAction(flowCollector, manager, 0);
            this.label = 1;
            if (countryCodeFlow.collect(wifiSuspendAction, this) == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        if (this.variant != 0) {
            // Any nonzero variant becomes 1 in the copy, so variant 3 builds a WifiSuspendAction
            // with mode 1.
            WifiManagerCollector wifiManagerCollector = new WifiManagerCollector(this.flow, continuation, this.wifiManager, 1, null);
            wifiManagerCollector.collector = obj;
            return wifiManagerCollector;
        }
        WifiManagerCollector wifiManagerCollector = new WifiManagerCollector(this.flow, continuation, this.wifiManager, 0);
        wifiManagerCollector.collector = obj;
        return wifiManagerCollector;
    }

    /**
     * The marker argument is ignored; it only gives this overload a distinct signature.
     */
    public WifiManagerCollector(CountryCodeFlow flow, Continuation continuation, WifiManager wifiManager, int variant, byte[] marker) {
        super(2, continuation);
        this.variant = variant;
        this.flow = flow;
        this.wifiManager = wifiManager;
    }
}
