/*
 * Continuation object for handleEvent: b() stores the resumed value, sets the sign bit of
 * resultFlags and re-enters handleEvent with a null event and this object.
 */
package unnamed;

final class ServiceResolveContinuation extends dqq {
    Object firstResult;
    String serviceName;
    Object secondResult;
    final NsdSendProvider service;
    long timeoutMillis;
    int resultFlags;
    Object inputValue;
    Object thirdResult;
    public ServiceResolveContinuation(NsdSendProvider service, dqd continuation) {
        super(continuation);
        this.service = service;
    }
    @Override
    public final Object b(Object inputValue) {
        this.inputValue = inputValue;
        resultFlags |= Integer.MIN_VALUE;
        return service.handleEvent(null, this);
    }
}
