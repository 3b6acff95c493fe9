/*
 * Continuation for ReceiveProvider.cancelAsync3, holding the values that function keeps across a
 * suspension. Each resume stores the result, flags stateLabel and calls cancelAsync3 again with
 * this object.
 */
package unnamed;

final class AcceptContinuation extends dqq {
    Object pendingValue;
    Object resultValue;
    int stateLabel;
    /**
     * Slots for values kept across a suspension. This class only stores them and never reads them.
     */
    ReceiveProvider pendingFlow;
    ShareTargetInfo pendingSession;
    final ReceiveProvider owner;

    public AcceptContinuation(ReceiveProvider receiveProvider, dqd continuation) {
        super(continuation);
        this.owner = receiveProvider;
    }

    @Override
    public final Object b(Object obj) {
        this.resultValue = obj;
        // marks the continuation as resumed before re-entering the suspend function
        this.stateLabel |= Integer.MIN_VALUE;
        return ReceiveProvider.cancelAsync3(this.owner, null, this);
    }
}
