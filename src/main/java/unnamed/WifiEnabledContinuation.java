/*
 * Keeps the saved values of the owner's enabledStep while it is suspended. b stores the delivered
 * result, sets label's sign bit, and re-enters enabledStep with null, false and itself.
 */
package unnamed;

final class WifiEnabledContinuation extends dqq {

    final WifiController owner;

    Object state;

    boolean enabled;

    Object result;

    int label;

    public WifiEnabledContinuation(WifiController owner, dqd continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object b(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.owner.enabledStep(null, false, this);
    }
}
