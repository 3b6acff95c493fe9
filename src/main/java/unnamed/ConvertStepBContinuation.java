/*
 * Continuation state for LivePhoto.writeToSink: b() stores the resumed value, sets the top bit of
 * flags and calls writeToSink again with null arguments and this object.
 */
package unnamed;

final class ConvertStepBContinuation extends dqq {
    Object photo;
    Object input;
    int flags;
    esa output;
    String path;
    final LivePhoto owner;

    public ConvertStepBContinuation(LivePhoto owner, dqd continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object b(Object input) {
        this.input = input;
        this.flags |= Integer.MIN_VALUE;
        return owner.writeToSink(null, null, this);
    }
}
