/*
 * Coroutine body that runs in one of two modes chosen by index, with source typed to match. With
 * index 0 and a StaNetwork source it reads the current WifiInfo and the Wi-Fi NetworkInfo state
 * once and emits them as a doj pair to the collector. With any other index and an IntentFilter
 * source it registers a StateReceiver on the producer scope and suspends in dsr.ab with a
 * CallbackTask holding the context and receiver. a() copies the scope through c() and runs b();
 * c() keeps the mode, passing 1 for every non-zero index.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;

public final class NetworkStateCollector extends dqu implements dsc {
    int label;
    private Object scope;
    // 0: emits the current WifiInfo and network state; otherwise: observes broadcasts for the filter
    private final int index;
    final Context context;
    /**
     * A StaNetwork when index is 0, an IntentFilter otherwise; a mismatched pair fails with
     * ClassCastException at the cast in b() or c().
     */
    final Object source;

    public NetworkStateCollector(Context context, IntentFilter intentFilter, dqd continuation, int index) {
        super(2, continuation);
        this.index = index;
        this.context = context;
        this.source = intentFilter;
    }

    @Override
    public final Object a(Object obj, Object obj2) {
        if (this.index != 0) {
            dqd created = c((eal) obj, (dqd) obj2);
            doq unit = doq.a;
            return ((NetworkStateCollector) created).b(unit);
        }
        dqd created = c((eaz) obj, (dqd) obj2);
        doq unit = doq.a;
        return ((NetworkStateCollector) created).b(unit);
    }

    @Override
    public final Object b(Object obj) {
        if (this.index != 0) {
            Object coroutineSingletons = dqj.COROUTINE_SUSPENDED;
            if (this.label != 0) {
                cqn.aN(obj);
            } else {
                cqn.aN(obj);
                eal producerScope = (eal) this.scope;
                StateReceiver stateReceiver = new StateReceiver(producerScope);
                Context context = this.context;
                // 4 = Context.RECEIVER_NOT_EXPORTED
                context.registerReceiver(stateReceiver, (IntentFilter) this.source, 4);
                CallbackTask callbackTask = new CallbackTask(context, stateReceiver, 14);
                this.label = 1;
                if (dsr.ab(producerScope, callbackTask, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
            }
            return doq.a;
        }
        Object coroutineSingletons = dqj.COROUTINE_SUSPENDED;
        if (this.label != 0) {
            cqn.aN(obj);
        } else {
            cqn.aN(obj);
            eaz collector = (eaz) this.scope;
            ((cmf) StaNetwork.logger.e().I(429)).o("Using wifiManager NETWORK_STATE_CHANGED_ACTION to get WifiInfo");
            WifiInfo wifiInfo;
            // The connection info is read only when NEARBY_WIFI_DEVICES is granted (0 is
            // PERMISSION_GRANTED); otherwise null is emitted in its place.
            if (this.context.checkSelfPermission("android.permission.NEARBY_WIFI_DEVICES") == 0) {
                wifiInfo = ((StaNetwork) this.source).wifiManager.getConnectionInfo();
            } else {
                wifiInfo = null;
            }
            // 1 is ConnectivityManager.TYPE_WIFI; when no such NetworkInfo exists, the state half
            // of the pair is null.
            NetworkInfo networkInfo = ((StaNetwork) this.source).connectivityManager.getNetworkInfo(1);
            NetworkInfo.State state = networkInfo != null ? networkInfo.getState() : null;
            doj pair = new doj(wifiInfo, state);
            this.label = 1;
            // The emit can suspend; on resume label is 1 and b() returns unit without reading the
            // network again.
            if (collector.cp(pair, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return doq.a;
    }

    @Override
    public final dqd c(Object obj, dqd continuation) {
        if (this.index != 0) {
            NetworkStateCollector networkStateCollector = new NetworkStateCollector(this.context, (IntentFilter) this.source, continuation, 1);
            networkStateCollector.scope = obj;
            return networkStateCollector;
        }
        NetworkStateCollector networkStateCollector = new NetworkStateCollector(this.context, (StaNetwork) this.source, continuation, 0);
        networkStateCollector.scope = obj;
        return networkStateCollector;
    }

    public NetworkStateCollector(Context context, StaNetwork staNetwork, dqd continuation, int index) {
        super(2, continuation);
        this.index = index;
        this.context = context;
        this.source = staNetwork;
    }
}
