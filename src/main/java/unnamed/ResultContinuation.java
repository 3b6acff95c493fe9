/*
 * Keeps the state of a suspended AttachmentItem.withLivePhoto call; invokeSuspend sets label's
 * sign bit and re-enters withLivePhoto with a null argument and this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

final class ResultContinuation extends ContinuationImpl {
    Object result;
    int label;
    final AttachmentItem owner;

    public ResultContinuation(AttachmentItem attachmentItem, Continuation continuation) {
        super(continuation);
        this.owner = attachmentItem;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.withLivePhoto(null, this);
    }
}
