/*
 * Continuation frame for WifiStateFlow.by: on resume it stores the result, sets the sign bit of
 * label and calls by again with itself.
 */
package unnamed;

public final class ConnectionInfoContinuation extends der {
  final WifiStateFlow owner;
  public Object result;
  public int label;

  public ConnectionInfoContinuation(WifiStateFlow owner, dee parent) {
    super(parent);
    this.owner = owner;
  }

  @Override
  public final Object a(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return owner.by(null, this);
  }
}
