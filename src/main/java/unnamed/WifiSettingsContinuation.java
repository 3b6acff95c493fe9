/*
 * Keeps the saved values of the owner's settingsStep while it is suspended. b stores the delivered
 * result, sets label's sign bit, and calls settingsStep again with null, null, false and itself,
 * returning whatever that call returns.
 */
package unnamed;

final class WifiSettingsContinuation extends dqq {

    final WifiController owner;

    boolean savedFlag;

    Object savedState;

    Object savedTarget;

    Object savedSettings;

    Object savedResult;

    Object result;

    int label;

    public WifiSettingsContinuation(WifiController owner, dqd continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object b(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.owner.settingsStep(null, null, false, this);
    }
}
