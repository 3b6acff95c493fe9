package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Holds the suspended state of awaitDone; invokeSuspend re-enters awaitDone with the outcome stored.
 */
final class ScanDoneContinuation extends ContinuationBase {

    final MoseyController scanner;

    int state;

    Object value;

    public ScanDoneContinuation(MoseyController scanner, Continuation continuation) {
        super(continuation);
        this.scanner = scanner;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.value = outcome;
        // The sign bit marks a resumption so awaitDone continues from value.
        this.state |= 0x80000000;
        return this.scanner.awaitDone(null, this);
    }
}
