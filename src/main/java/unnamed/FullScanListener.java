/*
 * Decides whether a full Wi-Fi scan qualifies. Any result in the 5170-5250 MHz range, or the third
 * result counted in the shared ScanResultHolder, completes the ScanState with true and stops the
 * scan. A reported failure completes it with false, but only while it is still pending.
 */
package unnamed;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiScanner;

public final class FullScanListener implements WifiScanner.ScanListener {

    final ScanState completer;
    final WifiScanner scanner;
    final ScanResultHolder resultCounter;

    public FullScanListener(ScanState scanState, WifiScanner wifiManager, ScanResultHolder scanResultHolder) {
        this.completer = scanState;
        this.scanner = wifiManager;
        this.resultCounter = scanResultHolder;
    }

    @Override
    public final void onFailure(int i, String str) {
        // getClass() here and in the other callbacks fails fast with NullPointerException on null
        // input.
        str.getClass();
        ((LogApi) MoseyController.LOG.warn().site(223)).logFormat("Full Wi-Fi scan request failed: %d, %s", i, str);
        ScanState scanState = this.completer;
        if (scanState.isPending()) {
            scanState.complete(false);
        }
    }

    @Override
    public final void onFullResult(ScanResult scanResult) {
        scanResult.getClass();
        Logger2 logger2 = MoseyController.LOG;
        ((LogApi) logger2.debug().site(224)).logFormat("Scan results frequency: %d", scanResult.frequency);
        int frequency = scanResult.frequency;
        Boolean qualified = true;
        // A result in the 5170-5250 MHz range qualifies at once.
        if (frequency >= 5170 && scanResult.frequency <= 5250) {
            ((LogApi) logger2.info().site(226)).log("Scan results meet condition 1, qualified");
            this.completer.complete(qualified);
            this.scanner.stopScan(this);
        }
        // Otherwise three results are enough.
        if (++this.resultCounter.count >= 3) {
            ((LogApi) logger2.info().site(225)).log("Scan results meet condition 2, qualified.");
            this.completer.complete(qualified);
            this.scanner.stopScan(this);
        }
    }

    @Override
    public final void onPeriodChanged(int i) {
    }

    @Override
    public final void onResults(WifiScanner.ScanData[] scanDataArr) {
        scanDataArr.getClass();
    }

    @Override
    public final void onSuccess() {
    }
}
