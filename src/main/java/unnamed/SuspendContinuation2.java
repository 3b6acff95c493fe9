/*
 * Continuation for StallWatchdog.watch: b stores the resumed value in result, sets the sign bit of
 * bits, and calls watch again with itself.
 */
package unnamed;

final class SuspendContinuation2 extends dqq {
    int bits;
    final StallWatchdog owner;
    Object result;

    public SuspendContinuation2(StallWatchdog owner, dqd continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object b(Object obj) {
        this.result = obj;
        this.bits |= Integer.MIN_VALUE;
        return this.owner.watch(this);
    }
}
