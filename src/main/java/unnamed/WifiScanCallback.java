/*
 * Receives scanner callbacks and completes a continuation with true once a result matches the
 * target, or with false when the scan request fails. scanKind picks the comparison: 0 compares
 * each result's BSSID with the bssid of the target WifiStaInfo, and any other value compares the
 * SSID with the target string. Every cj call is made only when j() on the continuation returns
 * true. onSuccess only logs and never completes anything.
 */
package unnamed;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiScanner;

public final class WifiScanCallback implements WifiScanner.ScanListener {

    // 0: targeted scan matched by BSSID; any other value: full scan matched by SSID.
    private final int scanKind;

    final dvu continuation;

    /**
     * Holds a WifiStaInfo for kind 0 and a String SSID otherwise. If kind and target type
     * disagree, the casts in the callbacks throw ClassCastException.
     */
    final Object target;

    public WifiScanCallback(dvu continuation, Object target, int scanKind) {
        this.scanKind = scanKind;
        this.continuation = continuation;
        this.target = target;
    }

    @Override
    public final void onFailure(int errorCode, String description) {
        // Both branches log the error code and description at separate log sites, then complete
        // with false, but only if j() returns true.
        if (this.scanKind != 0) {
            ((cmf) WifiController.logger.g().I(328))
                    .t("Full Wi-Fi scan request failed: %d, %s", errorCode, description);
            dvu continuation = this.continuation;
            if (continuation.j()) {
                continuation.cj(Boolean.FALSE);
            }
        } else {
            ((cmf) WifiController.logger.g().I(331))
                    .t("Targeted Wi-Fi scan request failed: %d, %s", errorCode, description);
            dvu continuation = this.continuation;
            if (continuation.j()) {
                continuation.cj(Boolean.FALSE);
            }
        }
    }

    @Override
    public final void onFullResult(ScanResult result) {
        // Only the full-scan branch logs a match; a targeted match completes silently. A result
        // that does not match is ignored, and the continuation waits for later callbacks.
        if (this.scanKind != 0) {
            if (dtb.S(result.SSID, (String) this.target)) {
                dvu continuation = this.continuation;
                if (continuation.j()) {
                    ((cmf) WifiController.logger.b().I(329))
                            .o("Found SSID in full scan.");
                    continuation.cj(Boolean.TRUE);
                }
            }
        } else {
            String bssid = ((WifiStaInfo) this.target).bssid;
            if (dtb.S(result.BSSID, bssid)) {
                dvu continuation = this.continuation;
                if (continuation.j()) {
                    continuation.cj(Boolean.TRUE);
                }
            }
        }
    }

    @Override
    public final void onPeriodChanged(int i) {
        // intentionally empty
    }

    @Override
    public final void onResults(WifiScanner.ScanData[] scanDataArray) {
        // Each loop returns at the first matching result in any batch, whether or not j() allowed
        // completion. A batch with several matches therefore leads to at most one cj call, and a
        // batch with no match completes nothing.
        if (this.scanKind != 0) {
            for (int i = 0; i < scanDataArray.length; i++) {
                ScanResult[] results = scanDataArray[i].getResults();
                for (int j = 0; j < results.length; j++) {
                    if (dtb.S(results[j].SSID, (String) this.target)) {
                        dvu continuation = this.continuation;
                        if (continuation.j()) {
                            continuation.cj(Boolean.TRUE);
                            return;
                        }
                        return;
                    }
                }
            }
        } else {
            for (int i = 0; i < scanDataArray.length; i++) {
                ScanResult[] results = scanDataArray[i].getResults();
                for (int j = 0; j < results.length; j++) {
                    if (dtb.S(results[j].BSSID, ((WifiStaInfo) this.target).bssid)) {
                        dvu continuation = this.continuation;
                        if (continuation.j()) {
                            continuation.cj(Boolean.TRUE);
                            return;
                        }
                        return;
                    }
                }
            }
        }
    }

    @Override
    public final void onSuccess() {
        // Only logs the kind of scan. The outcome itself arrives through onFullResult, onResults
        // or onFailure.
        if (scanKind != 0) {
            ((cmf) WifiController.logger.b().I(330))
                    .o("Full Wi-Fi scan request succeeded.");
        } else {
            ((cmf) WifiController.logger.b().I(332))
                    .o("Targeted Wi-Fi scan request succeeded.");
        }
    }
}
