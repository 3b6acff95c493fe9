/*
 * Saves the suspended state of MediaUtils.addToMediaStore and, when resumed, records the result
 * and re-enters that method with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

final class SuspendContinuation extends ContinuationImpl {

    Object L$0;
    Object L$1;
    Object result;
    int label;
    String L$2;
    final MediaUtils this$0;

    public SuspendContinuation(MediaUtils mediaUtils, Continuation continuation) {
        super(continuation);
        this.this$0 = mediaUtils;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit flags a resume, so addToMediaStore reuses this object.
        label |= Integer.MIN_VALUE;
        return this.this$0.addToMediaStore(null, null, null, false, this);
    }
}
