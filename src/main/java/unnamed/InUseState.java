/*
 * Immutable state for a channel in use. It holds the send and receive flags, a best-channel flag,
 * the set of active transfer ids and the station info. Each transition builds a new instance
 * through copy, which replaces one field and keeps the rest. Once the last transfer ends, it moves
 * to PrepareBestChannel or IdleState instead. isIdle and isActive return true whatever the flags,
 * and equals and hashCode cover all five fields.
 */
package unnamed;

import java.util.Set;

public final class InUseState implements ChannelState {
    public final boolean isSend;
    private final boolean isReceive;
    public final boolean isBestChannel;
    private final Set activeTransfers;
    public final ChannelInfo2 wifiStaInfo;

    public InUseState(boolean isSend, boolean isReceive, boolean isBestChannel, Set activeTransfers, ChannelInfo2 wifiStaInfo) {
        this.isSend = isSend;
        this.isReceive = isReceive;
        this.isBestChannel = isBestChannel;
        this.activeTransfers = activeTransfers;
        this.wifiStaInfo = wifiStaInfo;
    }

    // Each set bit in mask keeps the matching value of state instead of the given one.
    public static InUseState copy(InUseState state, boolean isSend, boolean isReceive, Set activeTransfers, ChannelInfo2 wifiStaInfo, int mask) {
        // Worked masks: 30 (2+4+8+16) keeps everything except isSend, 29 everything except
        // isReceive, 23 everything except activeTransfers, and 15 everything except wifiStaInfo.
        if ((mask & 1) != 0) {
            isSend = state.isSend;
        }
        if ((mask & 2) != 0) {
            isReceive = state.isReceive;
        }
        // isBestChannel has no parameter, so it becomes false when bit 4 is clear. Every mask used
        // in transition sets bit 4, so transitions keep it.
        boolean isBestChannel = false;
        if ((mask & 4) != 0) {
            isBestChannel = state.isBestChannel;
        }
        if ((mask & 8) != 0) {
            activeTransfers = state.activeTransfers;
        }
        if ((mask & 16) != 0) {
            wifiStaInfo = state.wifiStaInfo;
        }
        // Throws NullPointerException if the set ends up null, so a caller that passes null
        // transfers must set bit 8.
        activeTransfers.getClass();
        return new InUseState(isSend, isReceive, isBestChannel, activeTransfers, wifiStaInfo);
    }

    @Override
    public final ChannelState transition(MoseyCommand command) {
        command.getClass();
        if (command instanceof StartSendEvent) {
            // Start send turns isSend on and stop discovery turns it off; both keep isReceive, the
            // transfers and the station info.
            return copy(this, true, false, null, null, 30);
        } else if (command instanceof StopDiscoveryEvent) {
            return copy(this, false, false, null, null, 30);
        } else if (command instanceof ClientRequest) {
            // A ClientRequest or a start receive turns isReceive on and a stop receive turns it
            // off. Transfers are kept, so the state stays in use even with both flags off.
            return copy(this, false, true, null, null, 29);
        } else if (command instanceof StartReceiveEvent) {
            return copy(this, false, true, null, null, 29);
        } else if (command instanceof StopReceiveEvent) {
            return copy(this, false, false, null, null, 29);
        } else if (command instanceof StartTransferEvent) {
            // Adds the id through CoreUtils.addTransfer and replaces only the set; the false flag
            // arguments are ignored because mask 23 keeps the old flags.
            String transferId = ((StartTransferEvent) command).transferId;
            Set transfers = CoreUtils.addTransfer(this.activeTransfers, transferId);
            return copy(this, false, false, transfers, null, 23);
        } else if (command instanceof EndTransferEvent) {
            Set transfers = this.activeTransfers;
            String transferId = ((EndTransferEvent) command).transferId;
            // If ids remain after removing this one, the state stays in use with the smaller set;
            // for example, ending a from {a, b} leaves {b}.
            if (!CoreUtils.removeTransfer(transfers, transferId).isEmpty()) {
                Set remaining = CoreUtils.removeTransfer(transfers, transferId);
                return copy(this, false, false, remaining, null, 23);
            }
            // The last transfer has ended. With neither flag set the channel goes idle; otherwise
            // it prepares the best channel again with the same flags and station info.
            if (!this.isSend && !this.isReceive) {
                return IdleState.INSTANCE;
            }
            return new PrepareBestChannel(this.isSend, this.isReceive, this.wifiStaInfo);
        } else if (command instanceof ChannelInfoUpdateEvent) {
            // Replaces only the station info; mask 15 keeps the flags and transfers.
            return copy(this, false, false, null, ((ChannelInfoUpdateEvent) command).wifiStaInfo, 15);
        } else {
            throw new IllegalCommandException();
        }
    }

    @Override
    public boolean isIdle() {
        return true;
    }

    @Override
    public boolean isReceive() {
        return this.isReceive;
    }

    @Override
    public boolean isSend() {
        return this.isSend;
    }

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InUseState)) {
            return false;
        } else {
            InUseState that = (InUseState) other;
            if (this.isSend != that.isSend) {
                return false;
            } else if (this.isReceive != that.isReceive) {
                return false;
            } else if (this.isBestChannel != that.isBestChannel) {
                return false;
            } else if (!CoreUtils.areEqual(this.activeTransfers, that.activeTransfers)) {
                return false;
            } else {
                return CoreUtils.areEqual(this.wifiStaInfo, that.wifiStaInfo);
            }
        }
    }

    @Override
    public int hashCode() {
        // Combines the five fields in declaration order with the factor 31. A null wifiStaInfo
        // counts as 0, but activeTransfers must be non-null.
        int result = ObjectUtils.hash(this.isSend) * 31;
        result = (result + ObjectUtils.hash(this.isReceive)) * 31;
        result = (result + ObjectUtils.hash(this.isBestChannel)) * 31;
        result = (result + this.activeTransfers.hashCode()) * 31;
        ChannelInfo2 info = this.wifiStaInfo;
        int infoHash = info == null ? 0 : info.hashCode();
        return result + infoHash;
    }

    @Override
    public String toString() {
        return "InUse(isSend=" + this.isSend + ", isReceive=" + this.isReceive + ", isBestChannel=" + this.isBestChannel
                + ", activeTransfers=" + this.activeTransfers + ", wifiStaInfo=" + this.wifiStaInfo + ")";
    }
}
