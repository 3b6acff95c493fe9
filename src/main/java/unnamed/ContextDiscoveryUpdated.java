/*
 * Immutable message reporting a discovery update for a controller context. It carries closing and
 * immediate flags and a Completer, and acts as both a completer event and a context holder.
 * Equality covers all four fields, and hashing combines them in declaration order with the
 * multiplier 31.
 */
package unnamed;

public final class ContextDiscoveryUpdated implements CompleterEvent,
    ContextHolder {
  private final ControllerContext context;
  public final boolean isClosing;
  public final boolean immediate;
  private final Completer completer;

  public ContextDiscoveryUpdated(ControllerContext controllerContext,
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
    if (!(object instanceof ContextDiscoveryUpdated)) {
      return false;
    }
    ContextDiscoveryUpdated contextDiscoveryUpdated = (ContextDiscoveryUpdated) object;
    if (!Closeables.equal(this.context, contextDiscoveryUpdated.context)) {
      return false;
    }
    if (this.isClosing != contextDiscoveryUpdated.isClosing) {
      return false;
    }
    if (this.immediate != contextDiscoveryUpdated.immediate) {
      return false;
    }
    return Closeables.equal(this.completer, contextDiscoveryUpdated.completer);
  }

  @Override
  public int hashCode() {
    // Example: a context hash of 7, isClosing true (1231), immediate false (1237) and a completer
    // hash of 3 give ((7*31+1231)*31+1237)*31+3. Both context and completer must be non-null here.
    int n = this.context.hashCode();
    return ((n * 31 + Boolean.hashCode(this.isClosing)) * 31
        + Boolean.hashCode(this.immediate)) * 31 + this.completer.hashCode();
  }

  @Override
  public String toString() {
    return "ContextDiscoveryUpdated(context=" + this.context + ", isClosing=" + this.isClosing
        + ", immediate=" + this.immediate + ", completer=" + this.completer + ")";
  }
}
