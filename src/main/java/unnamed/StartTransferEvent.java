/*
 * Command that starts the transfer with the given transferId and carries a Completer that the
 * event loop signals once handled. It is not a ShutdownAllowedEvent, so in the new flow it is
 * dropped with a CancellationException while the controller closes.
 */
package unnamed;

public final class StartTransferEvent implements CompletableEvent {
    public final String transferId;

    private final Completer completer;

    @Override
    public final Completer getCompleter() {
        return this.completer;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof StartTransferEvent)) {
            return false;
        }
        StartTransferEvent that = (StartTransferEvent) object;
        if (!CoreUtils.areEqual(this.transferId, that.transferId)) {
            return false;
        }
        if (!CoreUtils.areEqual(this.completer, that.completer)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Both transferId and completer are dereferenced here, so neither may be null.
        return ((this.transferId.hashCode() * 31) + this.completer.hashCode());
    }

    @Override
    public final String toString() {
        return "START_TRANSFER(transferId=" + this.transferId + ", completer=" + this.completer + ")";
    }

    public StartTransferEvent(String transferId, Completer completer) {
        this.transferId = transferId;
        this.completer = completer;
    }
}
