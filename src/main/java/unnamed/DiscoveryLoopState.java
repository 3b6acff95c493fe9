/*
 * Continuation object for runDiscoverLoop: b() records the resumed value, sets the sign bit of
 * resultFlags and calls runDiscoverLoop again with this object, passing 0 and nulls for its other
 * arguments.
 */
package unnamed;

final class DiscoveryLoopState extends dqq {
    Object secondResult;
    Object firstResult;
    long startMillis;
    TargetInfo scope;
    NsdSendProvider owner;
    HttpCall job;
    long deadlineMillis;
    long delayMillis;
    final NsdSendProvider service;
    int resultFlags;
    Object inputValue;
    public DiscoveryLoopState(NsdSendProvider service, dqd continuation) {
        super(continuation);
        this.service = service;
    }
    @Override
    public final Object b(Object inputValue) {
        this.inputValue = inputValue;
        resultFlags |= Integer.MIN_VALUE;
        return service.runDiscoverLoop(0L, null, null, this);
    }
}
