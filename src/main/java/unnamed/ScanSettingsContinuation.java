/*
 * Holds the state of a suspended BleScanner.startScan call. On resume it stores the incoming
 * result, sets the top bit of result, and re-enters startScan with this continuation in place of
 * the arguments.
 */
package unnamed;

import android.bluetooth.le.ScanSettings;

final class ScanSettingsContinuation extends dqq {
  int result;
  Object object;
  Object object2;
  Object object3;
  Object object4;
  final BleScanner obj;
  ScanSettings settings;

  public ScanSettingsContinuation(BleScanner obj, dqd continuation) {
    super(continuation);
    this.obj = obj;
  }

  @Override
  public final Object b(Object object) {
    this.object = object;
    this.result |= Integer.MIN_VALUE;
    return obj.startScan(null, null, null, this);
  }
}
