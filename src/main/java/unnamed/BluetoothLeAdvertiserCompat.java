package unnamed;

import android.bluetooth.le.BluetoothLeAdvertiser;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.HashMap;
import java.util.Map;

public final class BluetoothLeAdvertiserCompat {
  public BluetoothLeAdvertiserCompat(BluetoothLeAdvertiser advertiser) {
    this.advertiser = advertiser;
    HandlerThread handlerThread = new HandlerThread("BleAdvertiserCompat", 0);
    handlerThread.start();
    new Handler(handlerThread.getLooper());
  }

  public static final CompatCompanion lock = new CompatCompanion();
  public final BluetoothLeAdvertiser advertiser;
  public static final Map advertiserCache = new HashMap<>();

  public static final cmg logger = cmg.k("com/google/android/mosey/compat/BluetoothLeAdvertiserCompat");
}
