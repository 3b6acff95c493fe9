/*
 * Cancellation hook that undoes a started callback operation, chosen by kind. Kind 0 stops a scan
 * on the scanner held in arg. Kind 1 unregisters a broadcast receiver from a Context. Kind 2, and
 * any other kind, stops the factory's scanner for the callback in arg. The cause argument is not
 * used, and every path returns Unit.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.net.wifi.WifiScanner;

public final class ScanStopHandler implements Predicate {
  private final int kind;
  final Object target;
  final Object arg;

  /**
   * Kind-2 constructor: the factory becomes target and the callback becomes arg, matching the
   * casts in case 2.
   */
  public ScanStopHandler(HttpClientFactory target, WifiScanCallback argCallback, int arg3) {
    this.kind = arg3;
    this.target = target;
    this.arg = argCallback;
  }

  @Override
  public final Object invoke(Object p1) {
    switch(this.kind) {
      case 0: {
        Throwable cause = (Throwable)p1;
        ((WifiScanner)this.arg).stopScan(((WifiScanner.ScanListener)this.target));
        return Unit.INSTANCE;
      }
      case 1: {
        Throwable cause = (Throwable)p1;
        try {
          ((Context)this.arg).unregisterReceiver(((BroadcastReceiver)this.target));
        }
        catch(IllegalArgumentException illegalArgumentException) {
          // The receiver was not registered or is already unregistered.
        }

        return Unit.INSTANCE;
      }
      case 2: {
        Throwable cause = (Throwable)p1;
        ((HttpClientFactory)this.target).wifiScanner.stopScan(((WifiScanner.ScanListener)this.arg));
        return Unit.INSTANCE;
      }
    }

    // Kinds other than 0, 1 and 2 fall through to the same stop as kind 2.
    Throwable cause = (Throwable)p1;
    ((HttpClientFactory)this.target).wifiScanner.stopScan(((WifiScanner.ScanListener)this.arg));
    return Unit.INSTANCE;
  }

  /**
   * Takes arg before target, so kind 0 expects the scanner first and the listener second.
   */
  public ScanStopHandler(Object arg, Object target, int kind) {
    this.kind = kind;
    this.arg = arg;
    this.target = target;
  }
}
