/*
 * Immutable message reporting a receive update for a controller context. It carries closing and
 * immediate flags and a Completer, and acts as both a completer event and a context holder.
 * Equality covers all four fields, and hashing combines them in declaration order with the
 * multiplier 31.
 */
package unnamed;

public final class ContextReceiveUpdated implements CompleterEvent,
    ContextHolder {
  private final ControllerContext context;
  public final boolean isClosing;
  public final boolean immediate;
  private final Completer completer;

  public ContextReceiveUpdated(ControllerContext controllerContext,
      boolean isClosing, boolean immediate, Completer completer) {
    this.context = controllerContext;
    this.isClosing = isClosing;
    this.immediate = immediate;
    this.completer = completer;
  }

  @Override
  public ControllerContext getContext() {
    return this.context;
  }

  @Override
  public Completer getCompleter() {
    return this.completer;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (!(object instanceof ContextReceiveUpdated)) {
      return false;
    }
    ContextReceiveUpdated contextReceiveUpdated = (ContextReceiveUpdated) object;
    if (!Closeables.equal(this.context, contextReceiveUpdated.context)) {
      return false;
    }
    if (this.isClosing != contextReceiveUpdated.isClosing) {
      return false;
    }
    if (this.immediate != contextReceiveUpdated.immediate) {
      return false;
    }
    return Closeables.equal(this.completer, contextReceiveUpdated.completer);
  }

  @Override
  public int hashCode() {
    // Example: a context hash of 7, isClosing false (1237), immediate true (1231) and a completer
    // hash of 3 give ((7*31+1237)*31+1231)*31+3. Context and completer must be non-null to hash.
    int n = this.context.hashCode();
    return ((n * 31 + Boolean.hashCode(this.isClosing)) * 31
        + Boolean.hashCode(this.immediate)) * 31 + this.completer.hashCode();
  }

  @Override
  public String toString() {
    return "ContextReceiveUpdated(context=" + this.context + ", isClosing=" + this.isClosing
        + ", immediate=" + this.immediate + ", completer=" + this.completer + ")";
  }
}
