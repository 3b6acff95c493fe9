/*
 * Keeps the suspended state of LivePhoto.writeToZip, including a tag; invokeSuspend records the
 * result, sets label's top bit and calls writeToZip again with null arguments.
 */
package unnamed;

import kotlin.coroutines.Continuation;

final class WriteToZipContinuation extends ContinuationImpl {
    Object saved;
    Object savedValue;
    Object result;
    int label;
    String tag;
    final LivePhoto owner;

    public WriteToZipContinuation(LivePhoto livePhoto, Continuation continuation) {
        super(continuation);
        owner = livePhoto;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.writeToZip(null, null, this);
    }
}
