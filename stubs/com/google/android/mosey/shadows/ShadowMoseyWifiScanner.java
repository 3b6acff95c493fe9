package com.google.android.mosey.shadows;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiScanner;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWifiScanner;

/**
 * Stands in for the device's {@link WifiScanner} scans, which Robolectric's ShadowWifiScanner leaves
 * to the framework: a scan succeeds at once and reports the results set with
 * {@code setScanResults}, each as a full result and then together as one batch. Registered in
 * src/test/resources/robolectric.properties.
 */
@Implements(WifiScanner.class)
public class ShadowMoseyWifiScanner extends ShadowWifiScanner {
  @Implementation
  protected void startScan(WifiScanner.ScanSettings settings, WifiScanner.ScanListener listener) {
    List<ScanResult> results = getSingleScanResults();
    listener.onSuccess();
    for (ScanResult result : results) {
      listener.onFullResult(result);
    }
    listener.onResults(new WifiScanner.ScanData[] {
        new WifiScanner.ScanData(0, 0, results.toArray(new ScanResult[0]))});
  }

  @Implementation
  protected void stopScan(WifiScanner.ScanListener listener) {
  }
}
