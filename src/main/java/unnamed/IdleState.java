/*
 * Resting state of the channel state machine, used through the shared INSTANCE. Start send and
 * start receive move to PrepareBestChannel with the command's wifiStaInfo, while the stop,
 * channel-info and transfer commands keep it idle. A command of none of the checked kinds raises
 * IllegalCommandException. All four state flags report false.
 */
package unnamed;

public final class IdleState implements ChannelState {
    /**
     * The event loop compares the next state with this instance through areEqual to tell that it
     * is going idle.
     */
    public static final IdleState INSTANCE = new IdleState(0);

    private IdleState() {
    }

    @Override
    public final ChannelState transition(MoseyCommand command) {
        command.getClass();
        // Start send sets only the send flag of the new PrepareBestChannel; start receive sets
        // only the receive flag.
        if (command instanceof StartSendEvent) {
            return new PrepareBestChannel(true, false, ((StartSendEvent) command).wifiStaInfo);
        } else if (command instanceof StopDiscoveryEvent) {
            return INSTANCE;
        } else if (command instanceof StartReceiveEvent) {
            return new PrepareBestChannel(false, true, ((StartReceiveEvent) command).wifiStaInfo);
        } else if (command instanceof ClientRequest) {
            throw null;
        } else if (command instanceof StopReceiveEvent) {
            return INSTANCE;
        } else if (command instanceof ChannelInfoUpdateEvent) {
            return INSTANCE;
        } else if (command instanceof StartTransferEvent) {
            LogApi log = (LogApi) MoseyController.LOG.warn().site(231);
            log.log("Received transfer event in idle state.");
            return INSTANCE;
        } else if (command instanceof EndTransferEvent) {
            LogApi log = (LogApi) MoseyController.LOG.warn().site(231);
            log.log("Received transfer event in idle state.");
            return INSTANCE;
        } else {
            throw new IllegalCommandException();
        }
    }

    @Override
    public boolean isIdle() {
        return false;
    }

    @Override
    public boolean isReceive() {
        return false;
    }

    @Override
    public boolean isSend() {
        return false;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    /**
     * The int argument is not used; INSTANCE is built through this constructor.
     */
    public IdleState(int marker) {
    }
}
