/*
 * Forwards the country extra of each NETWORK_COUNTRY_CHANGED broadcast, logged and then uppercased
 * with Locale.ROOT, to the listener via j. Broadcasts with other actions or without the extra are
 * dropped. MoseyCoroutine case 1 registers this receiver.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Locale;

public final class NetworkCountryReceiver extends BroadcastReceiver {

    final eal listener;

    public NetworkCountryReceiver(eal listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        context.getClass();
        intent.getClass();
        if (dsr.f(intent.getAction(), "android.telephony.action.NETWORK_COUNTRY_CHANGED")) {
            String countryCode = intent.getStringExtra("android.telephony.extra.NETWORK_COUNTRY");
            if (countryCode != null) {
                ((cmf) CountryCodeProvider.LOG.b().I(288)).r("TelephonyManager receives countryCode: %s", countryCode);
                eab channel = this.listener;
                // For example, "de" becomes "DE", the same uppercase form that MoseyCoroutine case
                // 0 emits.
                countryCode = countryCode.toUpperCase(Locale.ROOT);
                channel.j(countryCode);
            }
        }

    }
}
