/*
 * Command that stops discovery and carries a Completer that is signalled once handled. As a
 * ShutdownAllowedEvent, it is still handled while the controller closes.
 */
package unnamed;

public final class StopDiscoveryEvent implements CompletableEvent, ShutdownAllowedEvent {

    /**
     * Read only when the next state is idle, where the event loop passes it to enterState when
     * leaving the previous state.
     */
    public final boolean immediate;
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
        if (!(object instanceof StopDiscoveryEvent)) {
            return false;
        }
        StopDiscoveryEvent that = (StopDiscoveryEvent) object;
        if (this.immediate != that.immediate) {
            return false;
        }
        if (!CoreUtils.areEqual(this.completer, that.completer)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The flag is hashed through ObjectUtils.hash, then the completer, which must be non-null.
        return ((ObjectUtils.hash(this.immediate) * 31) + this.completer.hashCode());
    }

    @Override
    public final String toString() {
        return "STOP_DISCOVERY(immediate=" + this.immediate + ", completer=" + this.completer + ")";
    }

    public StopDiscoveryEvent(boolean immediate, Completer completer) {
        this.immediate = immediate;
        this.completer = completer;
    }
}
