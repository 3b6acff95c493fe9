/*
 * Resume state for MotionPhotoConverter.extractLivePhoto. spilled0, spilled1 and labelBits carry
 * its progress, and invokeSuspend stores the result, sets the top bit of labelBits and calls
 * extractLivePhoto again with this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

final class ConverterContinuation extends ContinuationImpl {
    Object spilled0;
    Object spilled1;
    Object input;
    int labelBits;
    final MotionPhotoConverter owner;

    public ConverterContinuation(MotionPhotoConverter owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.extractLivePhoto(null, this);
    }
}
