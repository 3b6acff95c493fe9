/*
 * Snapshot of a target kept after it was lost: its id, last metadata, NsdServiceInfo, a timestamp,
 * the original duration and its ejection job. All fields are final, so updating a tombstone means
 * building a new instance. equals compares all six fields, and hashCode combines them with
 * multiplier 31.
 */
package unnamed;

import android.net.nsd.NsdServiceInfo;

import java.time.Duration;

public final class TombstoneTarget {
  public final dlf ejectionJob;
  public final DeviceMetadata metadata;
  public final Duration originalDuration;
  public final NsdServiceInfo serviceInfo;
  public final long targetId;
  public final long timestamp;

  public TombstoneTarget(long targetId, DeviceMetadata deviceMetadata, NsdServiceInfo serviceInfo, long timestamp, Duration originalDuration, dlf ejectionJob) {
    // Only serviceInfo is null-checked here, failing fast with NullPointerException; metadata,
    // originalDuration and ejectionJob are stored unchecked even though hashCode dereferences each
    // of them.
    serviceInfo.getClass();
    this.targetId = targetId;
    this.metadata = deviceMetadata;
    this.serviceInfo = serviceInfo;
    this.timestamp = timestamp;
    this.originalDuration = originalDuration;
    this.ejectionJob = ejectionJob;
  }

  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof TombstoneTarget)) {
      return false;
    }
    TombstoneTarget tombstoneTarget = (TombstoneTarget) other;
    if (this.targetId != tombstoneTarget.targetId) {
      return false;
    }
    if (!FileUtils.areEqual(this.metadata, tombstoneTarget.metadata)) {
      return false;
    }
    if (!FileUtils.areEqual(this.serviceInfo, tombstoneTarget.serviceInfo)) {
      return false;
    }
    if (this.timestamp != tombstoneTarget.timestamp) {
      return false;
    }
    if (!FileUtils.areEqual(this.originalDuration, tombstoneTarget.originalDuration)) {
      return false;
    }
    return FileUtils.areEqual(this.ejectionJob, tombstoneTarget.ejectionJob);
  }

  public final int hashCode() {
    int hashCode = ((ObjectUtils.hashLong(this.targetId) * 31) + this.metadata.hashCode()) * 31;
    NsdServiceInfo nsdServiceInfo = this.serviceInfo;
    // The timestamp is hashed through ObjectUtils.hashLong like the id, so two tombstones that
    // differ only in timestamp are unequal and usually hash apart.
    return (((((hashCode + nsdServiceInfo.hashCode()) * 31) + ObjectUtils.hashLong(this.timestamp)) * 31) + this.originalDuration.hashCode()) * 31 + this.ejectionJob.hashCode();
  }

  public final String toString() {
    long j = this.targetId;
    return "TombstoneTarget(targetId=" + j + ", metadata=" + this.metadata + ", serviceInfo=" + this.serviceInfo + ", timestamp=" + this.timestamp + ", originalDuration=" + this.originalDuration + ", ejectionJob=" + this.ejectionJob + ")";
  }
}
