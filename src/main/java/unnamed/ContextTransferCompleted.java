/*
 * Immutable message reporting that a transfer completed for a controller context. The transfer is
 * identified by transferId and an IPv6 address, and the message carries a Completer. Unlike the
 * initiated message, it is also a ContextEvent. Equality compares all four fields through
 * Closeables.equal, and hashing combines them in declaration order with the multiplier 31.
 */
package unnamed;

import java.net.Inet6Address;

public final class ContextTransferCompleted implements CompleterEvent,
    ContextHolder, ContextEvent {
  private final ControllerContext context;
  private final String transferId;
  public final Inet6Address ipv6Address;
  private final Completer completer;

  public ContextTransferCompleted(ControllerContext controllerContext,
      String transferId, Inet6Address address, Completer completer) {
    this.context = controllerContext;
    this.transferId = transferId;
    this.ipv6Address = address;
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
    if (!(object instanceof ContextTransferCompleted)) {
      return false;
    }
    ContextTransferCompleted contextTransferCompleted = (ContextTransferCompleted) object;
    if (!Closeables.equal(this.context, contextTransferCompleted.context)) {
      return false;
    }
    if (!Closeables.equal(this.transferId, contextTransferCompleted.transferId)) {
      return false;
    }
    if (!Closeables.equal(this.ipv6Address, contextTransferCompleted.ipv6Address)) {
      return false;
    }
    return Closeables.equal(this.completer, contextTransferCompleted.completer);
  }

  @Override
  public int hashCode() {
    int n = this.context.hashCode();
    // Each field's hashCode is called directly, so all four must be non-null. Example: field
    // hashes 1, 2, 3 and 4 give ((1*31+2)*31+3)*31+4 = 31810.
    return ((n * 31 + this.transferId.hashCode()) * 31
        + this.ipv6Address.hashCode()) * 31 + this.completer.hashCode();
  }

  @Override
  public String toString() {
    return "ContextTransferCompleted(context=" + this.context + ", transferId=" + this.transferId + ", ipv6Address=" + this.ipv6Address + ", completer=" + this.completer + ")";
  }
}
