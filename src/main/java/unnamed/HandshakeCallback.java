/*
 * Receives the outcome of a TLS handshake: a non-null channel goes to the owner's wakeup helper's
 * channel sink, otherwise the failure is logged with its cause and the connection is closed.
 */
package unnamed;

public final class HandshakeCallback implements TlsHelper.ResultListener {

    public final ReceiveProvider owner;
    public final ClosableConnection closer;

    public HandshakeCallback(ReceiveProvider owner, ClosableConnection closer) {
        this.owner = owner;
        this.closer = closer;
    }

    @Override
    public final void handleHandshakeResult(Exception exception, SecureChannel channel) {
        if (channel != null) {
            WakeupHelper wakeupHelper = owner.wakeupHelper;
            wakeupHelper.channelSink.accept(channel);
            return;
        }
        ClosableConnection closer = this.closer;
        LogBuilder logBuilderG = ((LogBuilder) ReceiveProvider.logger.atSevere()).withCause(
                exception);
        LogBuilder logBuilderI = (LogBuilder) logBuilderG.withSiteId(687);
        logBuilderI.log("SSL handshake failed.");
        // Closed only after logging, so the cause is recorded even if close throws.
        closer.close();
    }
}
