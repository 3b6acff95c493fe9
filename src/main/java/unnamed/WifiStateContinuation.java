/*
 * Resume point for the owner's queryWifiState. b stores the delivered result, sets label's sign
 * bit, and re-enters queryWifiState with a null argument and this object.
 */
package unnamed;

final class WifiStateContinuation extends dqq {

    final WifiController owner;

    WifiStaInfo state;

    Object result;

    int label;

    public WifiStateContinuation(WifiController owner, dqd continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object b(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.owner.queryWifiState(null, this);
    }
}
