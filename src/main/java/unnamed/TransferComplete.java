/*
 * Discovery command reporting that the transfer for a target id has finished; equal ids mean equal
 * commands.
 */
package unnamed;

public final class TransferComplete implements DiscoveryEvent {
  public final long targetId;

  public TransferComplete(long targetId) {
    this.targetId = targetId;
  }

  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof TransferComplete)) {
      return false;
    }
    TransferComplete transferComplete = (TransferComplete) other;
    return this.targetId == transferComplete.targetId;
  }

  public final int hashCode() {
    // Hash derives from the id through ObjectUtils.hashLong, consistent with equals.
    return ObjectUtils.hashLong(this.targetId);
  }

  public final String toString() {
    return "TransferComplete(targetId=" + this.targetId + ")";
  }
}
