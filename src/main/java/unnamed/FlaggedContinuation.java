/*
 * Holds a resumed stopDiscovery2 call: a stores the incoming value, sets the top bit of label,
 * then re-enters stopDiscovery2 with both flags false and itself.
 */
package unnamed;

// Continuation state for DiscoveryManager.stopDiscovery2.
final class FlaggedContinuation extends der {
    final DiscoveryManager outer;
    Object result;
    int label;
    boolean firstFlag;
    boolean secondFlag;

    public FlaggedContinuation(DiscoveryManager owner, dee continuation) {
        super(continuation);
        this.outer = owner;
    }

    @Override
    public final Object a(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.outer.stopDiscovery2(false, false, this);
    }
}
