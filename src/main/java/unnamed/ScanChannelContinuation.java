/*
 * Keeps the suspended state of MoseyController.awaitChannel; when resumed it stores the outcome
 * and calls awaitChannel again, passing itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

final class ScanChannelContinuation extends ContinuationBase {

    final MoseyController scanner;

    int state;

    Object value;

    ChannelInfo2 target;

    public ScanChannelContinuation(MoseyController scanner, Continuation continuation) {
        super(continuation);
        this.scanner = scanner;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.value = outcome;
        // Sets only the sign bit of state and leaves the lower bits as they are before re-entering
        // awaitChannel.
        this.state |= 0x80000000;
        return this.scanner.awaitChannel(null, this);
    }
}
