/*
 * Wraps the default adapter's LE advertiser and gives out one shared wrapper per advertiser
 * instance. The wrappers are kept in a static map that is guarded by a static lock object. Each
 * new wrapper starts its own named background handler thread.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.HashMap;
import java.util.Map;

public final class BluetoothLeAdvertiserCompat {
  public BluetoothLeAdvertiserCompat(BluetoothLeAdvertiser advertiser) {
    this.advertiser = advertiser;
    // Priority 0 is the platform's default thread priority, and the thread must be started before
    // its looper can be read.
    HandlerThread handlerThread = new HandlerThread("BleAdvertiserCompat", 0);
    handlerThread.start();
    new Handler(handlerThread.getLooper());
  }

  /**
   * The compat wrapper of the default adapter's LE advertiser, one per advertiser; null when the
   * device has no Bluetooth or LE advertising is off.
   */
  public static BluetoothLeAdvertiserCompat create() {
    BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    // getDefaultAdapter returns null on a device without Bluetooth, so the adapter is checked
    // before it is asked for an advertiser.
    BluetoothLeAdvertiser advertiser = adapter == null ? null : adapter.getBluetoothLeAdvertiser();
    if (advertiser == null) {
      return null;
    }
    // The map is a plain HashMap, so it is read and filled only under the lock. computeIfAbsent
    // builds a wrapper the first time an advertiser is seen, and later calls with that advertiser
    // return the cached wrapper.
    synchronized (lock) {
      return (BluetoothLeAdvertiserCompat) advertiserCache.computeIfAbsent(advertiser, key -> new BluetoothLeAdvertiserCompat(advertiser));
    }
  }

  public static final CompatCompanion lock = new CompatCompanion();
  public final BluetoothLeAdvertiser advertiser;
  public static final Map advertiserCache = new HashMap<>();

  public static final cmg logger = cmg.k("com/google/android/mosey/compat/BluetoothLeAdvertiserCompat");
}
