/*
 * Discovery command carrying one target id; equal ids mean equal commands, and the hash derives
 * from that id through ObjectUtils.hashLong.
 */
package unnamed;

public final class EjectFromTombstone implements DiscoveryEvent {
  public final long targetId;

  public EjectFromTombstone(long targetId) {
    this.targetId = targetId;
  }

  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof EjectFromTombstone)) {
      return false;
    }
    EjectFromTombstone ejectFromTombstone = (EjectFromTombstone) other;
    return this.targetId == ejectFromTombstone.targetId;
  }

  public final int hashCode() {
    return ObjectUtils.hashLong(this.targetId);
  }

  public final String toString() {
    return "EjectFromTombstone(targetId=" + this.targetId + ")";
  }
}
