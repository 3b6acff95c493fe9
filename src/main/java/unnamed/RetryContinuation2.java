/*
 * Resume frame for MoseyController.dispatch. When resumed, it saves the result and calls dispatch
 * again with itself, so the suspended call continues from its saved label.
 */
package unnamed;

import kotlin.coroutines.Continuation;

final class RetryContinuation2 extends ContinuationImpl {
    Object firstArg;
    Object result;
    int label;
    final MoseyController this$0;
    Integer boxedId;

    public RetryContinuation2(MoseyController moseyController, Continuation continuation) {
        super(continuation);
        this.this$0 = moseyController;
    }

    @Override // unnamed.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit of label is set before dispatch is re-entered; the lower bits are kept.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.dispatch(0, null, null, this);
    }
}
