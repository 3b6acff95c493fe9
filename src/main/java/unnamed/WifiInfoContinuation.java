/*
 * Continuation frame for SwitchingCollector.by: on resume it stores the result, sets the sign bit
 * of label and calls by again with itself.
 */
package unnamed;

public final class WifiInfoContinuation extends der {
  final SwitchingCollector owner;
  public Object result;
  public int label;

  public WifiInfoContinuation(SwitchingCollector owner, dee delegate) {
    super(delegate);
    this.owner = owner;
  }

  @Override
  public final Object a(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return owner.by(null, this);
  }
}
