/*
 * Turns a full Wi-Fi scan into one true-or-false outcome on a suspended continuation. A result
 * whose frequency lies in 5170-5250 MHz qualifies at once. Other results are tallied in a
 * caller-supplied ScanCounter until the count reaches 3. A qualifying result resumes with true and
 * stops the scan; a failure resumes with false. isActive checks prevent a second resume.
 */
package unnamed;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiScanner;

public final class ScanResultListener implements WifiScanner.ScanListener {
  final WifiScanner scanner;
  /**
   * Supplied by the caller, so the tally lives outside this listener.
   */
  final ScanCounter counter;
  final ContinuationBridgeBase continuation;

  public ScanResultListener(ContinuationBridgeBase continuation, WifiScanner scanner, ScanCounter counter) {
     this.continuation = continuation;
     this.scanner = scanner;
     this.counter = counter;
  }


  @Override
    public final void onFullResult(final ScanResult result) {
        HttpClientFactory.logger.debug().withCode(320).logWithArg("Scan results frequency: %d", result.frequency);
        // Once resumed, the continuation is no longer active, so results that arrive before
        // stopScan takes effect are ignored.
        if (!this.continuation.isActive()) {
            return;
        }
        // 5170-5250 MHz is the lower 5 GHz (UNII-1) band
        if (result.frequency >= 5170 && result.frequency <= 5250) {
            HttpClientFactory.logger.info().withCode(322).logMessage("Scan results meet condition 1, qualified");
            final ContinuationBridgeBase continuation = this.continuation;
            final Boolean b = true;
            continuation.resume(b);
            // The scan is stopped only after resuming, so the outcome is delivered first.
            this.scanner.stopScan((WifiScanner.ScanListener)this);
            return;
        }
        // Any other result counts. For example, results at 2412, 2437 and 2462 MHz resume true on
        // the third.
        this.counter.count = this.counter.count + 1;
        // Only results outside the band are counted, and the check is >= rather than ==, so a
        // counter already past 3 still qualifies.
        if (this.counter.count >= 3) {
            HttpClientFactory.logger.info().withCode(321).logMessage("Scan results meet condition 2, qualified.");
            final ContinuationBridgeBase continuation2 = this.continuation;
            final Boolean b2 = true;
            continuation2.resume(b2);
            this.scanner.stopScan((WifiScanner.ScanListener)this);
        }
    }

    @Override
    public final void onFailure(final int n, final String s) {
        // Resumes false only if nothing resumed earlier; the scan is not stopped here.
        HttpClientFactory.logger.error().withCode(319).logWithArgs("Full Wi-Fi scan request failed: %d, %s", n, s);
        final ContinuationBridgeBase continuation = this.continuation;
        if (continuation.isActive()) {
            final Boolean b = false;
            continuation.resume(b);
        }
    }

    /**
     * Only full results and failure affect the outcome; period changes, batch results and start
     * success are ignored.
     */
    @Override
    public final void onPeriodChanged(final int n) {
    }

    @Override
    public final void onResults(final WifiScanner.ScanData[] array) {
    }

    @Override
    public final void onSuccess() {
    }
}
