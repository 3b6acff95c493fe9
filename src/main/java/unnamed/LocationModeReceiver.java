/*
 * Reacts to each android.location.MODE_CHANGED broadcast by launching a SharingTaskContinuation
 * for the provider. It runs in the listener scope, on the provider's default dispatcher plus a
 * coroutine named ctrl.loc_mode. Other actions are ignored. MoseyCoroutine case 3 registers this
 * receiver.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import kotlin.coroutines.Continuation;

public final class LocationModeReceiver extends BroadcastReceiver {

    final eal listener;
    final CountryCodeProvider controller;

    public LocationModeReceiver(eal listener, CountryCodeProvider controller) {
        super();
        this.listener = listener;
        this.controller = controller;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // These getClass calls fail fast with NullPointerException if either argument is null.
        context.getClass();
        intent.getClass();
        if (dsr.f(intent.getAction(), "android.location.MODE_CHANGED")) {
            eal scope = this.listener;
            CountryCodeProvider provider = this.controller;
            CoroutineName coroutineName = new CoroutineName("ctrl.loc_mode");
            dwr.O(scope, provider.defaultDispatcher.plus(coroutineName), 0, new SharingTaskContinuation(provider, scope, (dqd) null, 4), 2);
        }
    }
}
