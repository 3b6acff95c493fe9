/*
 * Logs each new Wi-Fi active country code, uppercases it with Locale.ROOT and sends it to the
 * listener via j. The inactive notification is ignored. MoseyCoroutine case 2 registers this
 * callback.
 */
package unnamed;

import android.net.wifi.WifiManager;

import java.util.Locale;

public final class WifiCountryCodeCallback implements WifiManager.ActiveCountryCodeChangedCallback {

    final eal listener;

    public WifiCountryCodeCallback(eal listener) {
        this.listener = listener;
    }

    @Override
    public void onActiveCountryCodeChanged(String countryCode) {
        countryCode.getClass();
        ((cmf)CountryCodeProvider.LOG.b().I(289)).r("WifiManager receives countryCode: %s", countryCode);
        countryCode = countryCode.toUpperCase(Locale.ROOT);
        this.listener.j(countryCode);
    }

    @Override
    public void onCountryCodeInactive() {
    }
}
