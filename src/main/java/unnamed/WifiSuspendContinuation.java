/*
 * Resume frame for MoseyController.awaitWifi. When resumed, it saves the result, sets the top bit
 * of label and calls awaitWifi again with itself, so the suspended call continues.
 */
package unnamed;

import kotlin.coroutines.Continuation;

final class WifiSuspendContinuation extends ContinuationImpl {
    Object firstArg;
    Object result;
    int label;
    final MoseyController owner;

    public WifiSuspendContinuation(MoseyController moseyController, Continuation continuation) {
        super(continuation);
        this.owner = moseyController;
    }

    @Override // unnamed.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.awaitWifi(this);
    }
}
