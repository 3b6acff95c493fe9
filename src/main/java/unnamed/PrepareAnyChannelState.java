/*
 * State while a channel is being prepared for receiving, carrying optional station info; it
 * reports receive and active but neither idle nor send. A start transfer moves to InUseState with
 * receive set and only that transfer id. Start send or start receive moves to PrepareBestChannel,
 * and stop receive goes idle. Stop discovery and end transfer keep the same instance.
 */
package unnamed;

import java.util.Set;

public final class PrepareAnyChannelState implements ChannelState {
    public final ChannelInfo2 wifiStaInfo;

    public PrepareAnyChannelState(ChannelInfo2 wifiStaInfo) {
        this.wifiStaInfo = wifiStaInfo;
    }

    @Override
    public final ChannelState transition(MoseyCommand command) {
        command.getClass();
        if (command instanceof StartSendEvent) {
            // Start send sets both flags, keeping receive on, and passes the station info along;
            // start receive uses the no-argument constructor, so it passes no station info.
            ChannelInfo2 staInfo = this.wifiStaInfo;
            return new PrepareBestChannel(true, true, staInfo);
        } else if (command instanceof StartReceiveEvent) {
            return new PrepareBestChannel();
        } else if (command instanceof ClientRequest) {
            throw null;
        } else if (command instanceof StopReceiveEvent) {
            return IdleState.INSTANCE;
        } else if (!(command instanceof StopDiscoveryEvent)) {
            if (command instanceof StartTransferEvent) {
                String transferId = ((StartTransferEvent) command).transferId;
                ChannelInfo2 staInfo = this.wifiStaInfo;
                Set transferSet = CoreUtils.singleton(transferId);
                // Both isSend and isBestChannel start false, so if this state later moves to
                // PrepareBestChannel the event loop does not skip channel selection.
                return new InUseState(false, true, false, transferSet, staInfo);
            } else if (command instanceof EndTransferEvent) {
                // Returning the same instance leaves the published state unchanged apart from
                // being set again.
                return this;
            } else if (command instanceof ChannelInfoUpdateEvent) {
                return new PrepareAnyChannelState(((ChannelInfoUpdateEvent) command).wifiStaInfo);
            } else {
                throw new IllegalCommandException();
            }
        } else {
            return this;
        }
    }

    @Override
    public boolean isIdle() {
        return false;
    }

    @Override
    public boolean isReceive() {
        return true;
    }

    @Override
    public boolean isSend() {
        return false;
    }

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof PrepareAnyChannelState)) {

                return false;
            } else {
                return CoreUtils.areEqual(this.wifiStaInfo, ((PrepareAnyChannelState) other).wifiStaInfo);
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Equality and hash depend only on wifiStaInfo, and a null info hashes to 0.
        ChannelInfo2 info = this.wifiStaInfo;
        if (info == null) {
            return 0;
        } else {
            return info.hashCode();
        }
    }

    @Override
    public String toString() {
        return "PrepareAnyChannel(wifiStaInfo=" + this.wifiStaInfo + ")";
    }

    public PrepareAnyChannelState() {
        this(null);
    }
}
