package unnamed;

/**
 * A send job's status report (ShareSendJob builds kind 1 on its update channel): the status and the
 * change to make (an ArgumentPredicate) become a TransferMetadata, put on the channel that
 * TransferUpdateJob hands to the host.
 */
public final class ChannelCallback implements Continuation2 {
    private final ActorChannel channel;
    private final int kind;

    public ChannelCallback(ActorChannel channel, int kind) {
        this.channel = channel;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object status, Object change) {
        TransferProgressTracker update = new TransferProgressTracker(((Number) status).intValue());
        ((Predicate) change).invoke(update);
        // The channel is unlimited: this fails only once the job has closed it.
        this.channel.trySend(update.buildMetadata());
        return Unit.INSTANCE;
    }
}
