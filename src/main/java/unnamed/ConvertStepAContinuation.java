/*
 * Continuation state for LivePhoto.writeVideoZip: b() stores the resumed value, sets the top bit
 * of flags and calls writeVideoZip again with null arguments and this object.
 */
package unnamed;

final class ConvertStepAContinuation extends dqq {
    Object photo;
    Object file;
    Object input;
    int flags;
    String path;
    final LivePhoto owner;

    public ConvertStepAContinuation(LivePhoto owner, dqd continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object b(Object input) {
        this.input = input;
        this.flags |= Integer.MIN_VALUE;
        return owner.writeVideoZip(null, null, this);
    }
}
