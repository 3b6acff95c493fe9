/*
 * Resume state for MotionPhotoConverter.estimateExactSize. invokeSuspend stores the result in
 * input, sets the top bit of labelBits and re-enters estimateExactSize with this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

final class ConverterStepContinuation extends ContinuationImpl {
    Object input;
    int labelBits;
    final MotionPhotoConverter owner;

    public ConverterStepContinuation(MotionPhotoConverter owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.estimateExactSize(null, this);
    }
}
