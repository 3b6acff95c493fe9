/*
 * Keeps the suspended state of MotionPhotoConverter.convertMotionPhoto; invokeSuspend stores the
 * resume value in result, sets the sign bit of label and calls convertMotionPhoto again with null
 * and this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

final class ConvertMotionPhotoContinuation extends ContinuationImpl {
    Object saved;
    Object savedValue;
    Object result;
    int label;
    final MotionPhotoConverter owner;

    public ConvertMotionPhotoContinuation(MotionPhotoConverter motionPhotoConverter, Continuation continuation) {
        super(continuation);
        owner = motionPhotoConverter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.convertMotionPhoto(null, this);
    }
}
