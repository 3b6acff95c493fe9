package com.google.android.mosey.shadows;

import android.net.wifi.WifiManager;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWifiManager;

/**
 * Stands in for the system-API calls of the device's {@link WifiManager} that Robolectric's
 * ShadowWifiManager leaves to the framework (which has no Wi-Fi service under the host): the
 * driver's country code and its active-country-code callbacks, the soft AP state and disconnect. Registered in
 * src/test/resources/robolectric.properties.
 */
@Implements(WifiManager.class)
public class ShadowMoseyWifiManager extends ShadowWifiManager {
  private static String countryCode;
  private static boolean apEnabled;
  private static int disconnects;
  private static final Map<WifiManager.ActiveCountryCodeChangedCallback, Executor> callbacks = new ConcurrentHashMap<>();

  /** The country code the Wi-Fi driver reports; null as when it has none. The registered callbacks hear a new code. */
  public static void setCountryCode(String code) {
    countryCode = code;
    callbacks.forEach((callback, executor) -> executor.execute(() -> {
      if (code != null) {
        callback.onActiveCountryCodeChanged(code);
      } else {
        callback.onCountryCodeInactive();
      }
    }));
  }

  @Implementation
  protected void registerActiveCountryCodeChangedCallback(Executor executor, WifiManager.ActiveCountryCodeChangedCallback callback) {
    callbacks.put(callback, executor);
    if (countryCode != null) {
      executor.execute(() -> callback.onActiveCountryCodeChanged(countryCode));
    }
  }

  @Implementation
  protected void unregisterActiveCountryCodeChangedCallback(WifiManager.ActiveCountryCodeChangedCallback callback) {
    callbacks.remove(callback);
  }

  public static void setWifiApEnabled(boolean enabled) {
    apEnabled = enabled;
  }

  public static int getDisconnectCount() {
    return disconnects;
  }

  @Implementation
  protected String getCountryCode() {
    return countryCode;
  }

  @Implementation
  protected boolean isWifiApEnabled() {
    return apEnabled;
  }

  @Implementation
  protected boolean disconnect() {
    disconnects++;
    return true;
  }

  /** Back to no country code, AP off, no disconnects (a test calls it: Robolectric resets only its own shadows). */
  public static void resetMosey() {
    countryCode = null;
    callbacks.clear();
    apEnabled = false;
    disconnects = 0;
  }
}
