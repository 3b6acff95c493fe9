package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Holds the suspended state of awaitStart; invokeSuspend stores the outcome and re-enters awaitStart
 * with the sign bit of state set.
 */
final class ScanStartContinuation2 extends ContinuationBase {

    final MoseyController scanner;

    int state;

    Object value;

    public ScanStartContinuation2(MoseyController scanner, Continuation continuation) {
        super(continuation);
        this.scanner = scanner;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.value = outcome;
        // The sign bit marks a resumption so awaitStart reads value instead of restarting.
        this.state |= 0x80000000;
        return this.scanner.awaitStart(null, this);
    }
}
