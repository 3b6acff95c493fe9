/*
 * Builds one shared stream of Wi-Fi station state for a coroutine scope. Broadcasts for
 * android.net.wifi.STATE_CHANGE are observed and mapped through ebw, combined through ebg with a
 * one-shot NetworkStateCollector that reads the current state, and adapted by FlowAdapter. A
 * StateSharingTask launched in coroutineScope feeds that upstream into a state holder that starts
 * as null, and stateFlow pairs the holder with the launched job.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

public final class StaNetwork {
    public static final cmg logger = cmg.k("com/google/android/mosey/network/StaNetwork");
    public final ConnectivityManager connectivityManager;
    public final WifiManager wifiManager;
    public final ecl stateFlow;

    public StaNetwork(Context context, dwn coroutineScope) {
        // Throws NullPointerException when no scope is given, before any service lookup.
        coroutineScope.getClass();
        this.connectivityManager = context.getSystemService(ConnectivityManager.class);
        this.wifiManager = context.getSystemService(WifiManager.class);
        eay stateChanges = CountryCodeSource.observe(context, new IntentFilter("android.net.wifi.STATE_CHANGE"));
        ebw mappedChanges = new ebw(stateChanges, context, this, 1);
        NetworkStateCollector initialState = new NetworkStateCollector(context, this, null, 0);
        ebg withInitialState = new ebg(initialState, mappedChanges, 2);
        FlowAdapter upstream = new FlowAdapter(withInitialState, 2);
        ech started = ecg.b;
        boolean enabled = dwq.a_2;
        dzz overflow = eaa.e;
        int capacity = dzr.a;
        dqi emptyContext = dqi.a;
        fff sharingConfig = new fff(upstream, emptyContext);
        ecn state = eco.a(null);
        Object configContext = sharingConfig.a;
        Object configUpstream = sharingConfig.b;
        dxx job = dwr.N(coroutineScope, (dqh) configContext, dsr.f(started, started) ? dwo.a : dwo.d,
                new StateSharingTask(started, (eay) configUpstream, state, null, 7));
        this.stateFlow = new eby(state, job);
    }
}
