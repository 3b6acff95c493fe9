/*
 * Continuation for ReceiveProvider.startSharing. Each resume stores the result, flags stateLabel
 * and calls startSharing again with this object and nulls for both other arguments.
 */
package unnamed;

final class ReceiveContinuation2 extends dqq {
    Object pendingValue;
    int stateLabel;
    ReceiveProvider pendingFlow;
    final ReceiveProvider owner;

    public ReceiveContinuation2(ReceiveProvider receiveProvider, dqd continuation) {
        super(continuation);
        this.owner = receiveProvider;
    }

    @Override
    public final Object b(Object obj) {
        this.pendingValue = obj;
        // marks the continuation as resumed before re-entering the suspend function
        this.stateLabel |= Integer.MIN_VALUE;
        return ReceiveProvider.startSharing(this.owner, null, null, this);
    }
}
