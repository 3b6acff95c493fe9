/*
 * Command that stops receiving and carries a Completer that is signalled once handled. As a
 * ShutdownAllowedEvent, it is still handled during shutdown.
 */
package unnamed;

public final class StopReceiveEvent implements CompletableEvent, ShutdownAllowedEvent {
  /**
   * Read only when the next state is idle, where the event loop passes it to enterState.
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
    if (!(object instanceof StopReceiveEvent)) {
      return false;
    }
    StopReceiveEvent that = (StopReceiveEvent) object;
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
    // The completer is dereferenced, so it must be non-null.
    return ((ObjectUtils.hash(this.immediate) * 31) + this.completer.hashCode());
  }

  @Override
  public final String toString() {
    return "STOP_RECEIVE(immediate=" + this.immediate + ", completer=" + this.completer + ")";
  }

  public StopReceiveEvent(boolean immediate, Completer completer) {
    this.immediate = immediate;
    this.completer = completer;
  }
}
