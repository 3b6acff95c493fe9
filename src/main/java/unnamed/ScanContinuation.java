/*
 * Holds the state of a suspended BleScanner.scan call. Resuming stores the result, sets the top
 * bit of result, and calls scan again with this continuation.
 */
package unnamed;

final class ScanContinuation extends dqq {
  final BleScanner this$0;
  Object object2;
  Object object3;
  int result;
  Object object;

  public ScanContinuation(BleScanner bluetoothLeScanner, dqd continuation) {
    super(continuation);
    this.this$0 = bluetoothLeScanner;
  }

  @Override
  public final Object b(Object object) {
    this.object = object;
    this.result |= Integer.MIN_VALUE;
    return this$0.scan(null, this);
  }
}
