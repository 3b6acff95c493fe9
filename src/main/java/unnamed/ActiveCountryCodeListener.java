/*
 * Forwards Wi-Fi active country code changes into a producer channel. Each new code is logged,
 * upper-cased with the root locale and offered to the owning producer through trySend. The
 * callback for an inactive country code does nothing.
 */
package unnamed;

import android.net.wifi.WifiManager;

import java.util.Locale;

public final class ActiveCountryCodeListener implements WifiManager.ActiveCountryCodeChangedCallback {
    final ProducerScope owner;

    public ActiveCountryCodeListener(ProducerScope owner) {
        this.owner = owner;
    }

    @Override // android.net.wifi.WifiManager.ActiveCountryCodeChangedCallback
    public final void onActiveCountryCodeChanged(String countryCode) {
        // getClass() works as a null check, so a null code throws here before anything is logged
        // or sent.
        countryCode.getClass();
        ((cas) MoseyController.LOG.e().F(232)).log("onActiveCountryCodeChanged: %s", countryCode);
        Locale locale = Locale.ROOT;
        locale.getClass();
        // Locale.ROOT makes the result independent of the device language; for example, "us"
        // becomes "US".
        String upperCase = countryCode.toUpperCase(locale);
        upperCase.getClass();
        this.owner.trySend(upperCase);
    }

    @Override // android.net.wifi.WifiManager.ActiveCountryCodeChangedCallback
    public final void onCountryCodeInactive() {
    }
}
