/*
 * Immutable message reporting that a transfer was initiated for a controller context. The transfer
 * is identified by transferId and an IPv6 address, and the message carries a Completer for the
 * receiver. It is a completer event and a context holder but not a ContextEvent. Equality compares
 * all four fields, and hashing combines them in declaration order.
 */
package unnamed;

import java.net.Inet6Address;

public final class ContextTransferInitiated implements CompleterEvent,
    ContextHolder {
  private final ControllerContext context;
  private final String transferId;
  public final Inet6Address ipv6Address;
  private final Completer completer;

  public ContextTransferInitiated(ControllerContext controllerContext,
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
    if (!(object instanceof ContextTransferInitiated)) {
      return false;
    }
    ContextTransferInitiated contextTransferInitiated = (ContextTransferInitiated) object;
    if (!Closeables.equal(this.context, contextTransferInitiated.context)) {
      return false;
    }
    if (!Closeables.equal(this.transferId, contextTransferInitiated.transferId)) {
      return false;
    }
    if (!Closeables.equal(this.ipv6Address, contextTransferInitiated.ipv6Address)) {
      return false;
    }
    return Closeables.equal(this.completer, contextTransferInitiated.completer);
  }

  @Override
  public int hashCode() {
    int n = this.context.hashCode();
    // All four fields must be non-null to hash. Example: field hashes 1, 2, 3 and 4 give
    // ((1*31+2)*31+3)*31+4 = 31810.
    return ((n * 31 + this.transferId.hashCode()) * 31
        + this.ipv6Address.hashCode()) * 31 + this.completer.hashCode();
  }

  @Override
  public String toString() {
    return "ContextTransferInitiated(context=" + this.context + ", transferId=" + this.transferId + ", ipv6Address=" + this.ipv6Address + ", completer=" + this.completer + ")";
  }
}
