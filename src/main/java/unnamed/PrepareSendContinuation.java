/*
 * Holds the paused state of NsdSendProvider.runDiscoveryLoop. The spilled fields keep its values
 * while it waits. invokeSuspend stores the resume value, flags labelBits and calls
 * runDiscoveryLoop again with this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

final class PrepareSendContinuation extends ContinuationImpl {

    long spilledLong0;
    long spilledLong1;
    long spilledLong2;
    Object spilledObject0;
    Object spilledObject1;
    Object stateF;
    int labelBits;
    NsdSendProvider spilledClient;
    PendingJob pendingJob;
    TransferClient transferClient;
    final NsdSendProvider owner;

    public PrepareSendContinuation(NsdSendProvider client, Continuation continuation) {
        super(continuation);
        owner = client;
    }

    @Override
    public final Object invokeSuspend(Object resultValue) {
        this.stateF = resultValue;
        // Integer.MIN_VALUE is only the sign bit, so OR-ing it leaves the lower label bits as they
        // were.
        this.labelBits = labelBits | Integer.MIN_VALUE;
        return owner.runDiscoveryLoop(0L, null, null, this);
    }

}
