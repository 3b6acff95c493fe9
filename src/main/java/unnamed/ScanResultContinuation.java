/*
 * Keeps the suspended state of MoseyController.awaitScan; when resumed it stores the outcome and
 * calls awaitScan again, passing itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

final class ScanResultContinuation extends ContinuationBase {

    final MoseyController scanner;

    int state;

    Object value;

    Integer extra;

    public ScanResultContinuation(MoseyController scanner, Continuation continuation) {
        super(continuation);
        this.scanner = scanner;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.value = outcome;
        // Sets only the sign bit of state and leaves the lower bits as they are before re-entering
        // awaitScan.
        this.state |= 0x80000000;
        return this.scanner.awaitScan(null, null, this);
    }
}
