/*
 * Keeps the suspended state of MoseyController.awaitHandle; when resumed it stores the outcome and
 * calls awaitHandle again, passing itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

final class ScanHandleContinuation extends ContinuationBase {

    final MoseyController scanner;

    int state;

    Object value;

    ChannelInfo2 target;

    public ScanHandleContinuation(MoseyController scanner, Continuation continuation) {
        super(continuation);
        this.scanner = scanner;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.value = outcome;
        // Sets only the sign bit of state and leaves the lower bits as they are before re-entering
        // awaitHandle.
        this.state |= 0x80000000;
        return this.scanner.awaitHandle(null, this);
    }
}
