/*
 * Collects transfer updates for one endpoint: each TransferUpdateEvent goes to the session's
 * onTransferUpdate callback, and an update whose metadata has e set also sends a
 * TransferCompleteEvent for that target and endpoint to the actor channel.
 */
package unnamed;

import com.google.android.gms.nearby.sharing.TransferMetadata;

final class TransferUpdateCollector implements CoroutineScope2 {
    final String endpointId;
    final NsdSendProvider owner;
    final SendEvent session;
    public TransferUpdateCollector(SendEvent session, NsdSendProvider owner, String endpointId) {
        this.session = session;
        this.owner = owner;
        this.endpointId = endpointId;
    }
    @Override
    public final Object cp(Object value, dqd continuation) {
        TransferUpdateEvent update = (TransferUpdateEvent)value;
        Logger log = NsdSendProvider.log;
        ((LogBuilder)log.d().I(489)).r("Dispatching transfer update: %s", update);
        // session must be an InitiateTransferAction; any other SendEvent fails this cast with
        // ClassCastException.
        InitiateTransferAction action = (InitiateTransferAction)session;
        action.onTransferUpdate.a(update.shareTarget, update.transferMetadata);
        TransferMetadata metadata = update.transferMetadata;
        if (metadata.e) {
            ((LogBuilder)log.e().I(490)).q("Transfer for %s is final. Notifying actor.", action.shareTarget.a_2);
            NsdSendProvider sendProvider = owner;
            TransferCompleteEvent completeEvent = new TransferCompleteEvent(update.shareTarget.a_2, endpointId);
            // trySend does not wait; a rejected send is only logged and the update still counts as
            // handled.
            if (!ChannelUtils.c(ChannelCalls.trySend(sendProvider.actorChannel, completeEvent))) {
                ((LogBuilder)log.f().I(491)).o("Failed to send TransferComplete action. Actor channel is closed.");
            }
        }
        return doq.a;
    }
}
