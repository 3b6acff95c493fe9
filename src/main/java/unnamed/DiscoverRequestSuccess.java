/*
 * Discovery command reporting a target id together with the device metadata found for it; equality
 * requires both to match.
 */
package unnamed;

public final class DiscoverRequestSuccess implements DiscoveryEvent {
  public final DeviceMetadata metadata;
  public final long targetId;

  public DiscoverRequestSuccess(long targetId, DeviceMetadata metadata) {
    this.targetId = targetId;
    this.metadata = metadata;
  }

  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof DiscoverRequestSuccess)) {
      return false;
    }
    DiscoverRequestSuccess discoverRequestSuccess = (DiscoverRequestSuccess) other;
    if (this.targetId != discoverRequestSuccess.targetId) {
      return false;
    }
    return FileUtils.areEqual(this.metadata, discoverRequestSuccess.metadata);
  }

  public final int hashCode() {
    // Folds the id hash and the metadata hash together with multiplier 31; a null metadata makes
    // this throw NullPointerException.
    return (ObjectUtils.hashLong(this.targetId) * 31) + this.metadata.hashCode();
  }

  public final String toString() {
    return "DiscoverRequestSuccess(targetId=" + this.targetId + ", metadata=" + this.metadata + ")";
  }
}
