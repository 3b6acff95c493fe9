/*
 * Continuation for ReceiveProvider.stopSharing. Each resume stores the result, flags stateLabel
 * and calls stopSharing again with false and this object.
 */
package unnamed;

final class ToggleContinuation extends dqq {
    Object pendingValue;
    int stateLabel;
    ReceiveProvider pendingFlow;
    final ReceiveProvider owner;

    public ToggleContinuation(ReceiveProvider receiveProvider, dqd continuation) {
        super(continuation);
        this.owner = receiveProvider;
    }

    @Override
    public final Object b(Object obj) {
        this.pendingValue = obj;
        // marks the continuation as resumed before re-entering the suspend function
        this.stateLabel |= Integer.MIN_VALUE;
        return ReceiveProvider.stopSharing(this.owner, false, this);
    }
}
