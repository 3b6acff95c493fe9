/*
 * Error handler that takes a scope, a Throwable and a continuation. a puts the Throwable in a
 * fresh instance and runs b. b logs it with "Failed to process archive" and returns normally
 * without rethrowing, so the failure ends at the log.
 */
package unnamed;

final class ArchiveErrorLogger extends dqu implements dsd {
    /**
     * Set only on the fresh instance made in a; b casts it to Throwable.
     */
    Object pendingError;

    public ArchiveErrorLogger(dqd continuation) {
        super(3, continuation);
    }

    @Override
    public final Object a(Object collector, Object pendingError, Object continuation) {
        eaz coroutineScope2 = (eaz) collector;
        Throwable cause = (Throwable) pendingError;
        dqd continuation2 = (dqd) continuation;
        ArchiveErrorLogger errorLogger = new ArchiveErrorLogger(continuation2);
        errorLogger.pendingError = cause;
        return errorLogger.b(doq.a);
    }

    @Override
    public final Object b(Object obj) {
        Object coroutineSuspended = dqj.COROUTINE_SUSPENDED;
        cqn.aN(obj);
        Object pendingError = this.pendingError;
        cmf log = ReceiveProvider.logger.g().g((Throwable) pendingError).I(675);
        log.o("Failed to process archive");
        return doq.a;
    }
}
