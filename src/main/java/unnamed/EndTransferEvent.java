/*
 * Command that ends the transfer with the given transferId and carries a Completer that the event
 * loop signals once it has handled the command. Because it is a ShutdownAllowedEvent, it is still
 * handled while the controller closes.
 */
package unnamed;

public final class EndTransferEvent implements CompletableEvent, ShutdownAllowedEvent {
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
        if (!(object instanceof EndTransferEvent)) {
            return false;
        }
        EndTransferEvent that = (EndTransferEvent) object;
        // Equality needs both the same transferId and the same completer, so two end requests for
        // one transfer with different completers are not equal.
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
        // Both fields are dereferenced here, so neither may be null.
        return ((this.transferId.hashCode() * 31) + this.completer.hashCode());
    }

    @Override
    public final String toString() {
        return "END_TRANSFER(transferId=" + this.transferId + ", completer=" + this.completer + ")";
    }

    public EndTransferEvent(String transferId, Completer completer) {
        this.transferId = transferId;
        this.completer = completer;
    }
}
