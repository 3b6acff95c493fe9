/*
 * Discovery command carrying only a target id; two instances are equal exactly when their ids
 * match.
 */
package unnamed;

public final class DiscoverRequestLost implements DiscoveryEvent {
  public final long targetId;

  public DiscoverRequestLost(long targetId) {
    this.targetId = targetId;
  }

  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof DiscoverRequestLost)) {
      return false;
    }
    DiscoverRequestLost discoverRequestLost = (DiscoverRequestLost) other;
    return this.targetId == discoverRequestLost.targetId;
  }

  public final int hashCode() {
    // The hash comes from the id through ObjectUtils.hashLong, so equal ids always hash alike.
    return ObjectUtils.hashLong(this.targetId);
  }

  public final String toString() {
    return "DiscoverRequestLost(targetId=" + this.targetId + ")";
  }
}
