/*
 * Record for a service that was found but not yet resolved: its target id, its NsdServiceInfo and
 * the job performing the resolve. Only resolveJob is visible outside the class, and equality
 * covers all three fields.
 */
package unnamed;

import android.net.nsd.NsdServiceInfo;

public final class NsdUnresolvedTarget {
  public final dlf resolveJob;
  private final NsdServiceInfo serviceInfo;
  private final long targetId;

  public NsdUnresolvedTarget(long targetId, NsdServiceInfo serviceInfo, dlf resolveJob) {
    this.targetId = targetId;
    this.serviceInfo = serviceInfo;
    this.resolveJob = resolveJob;
  }

  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof NsdUnresolvedTarget)) {
      return false;
    }
    NsdUnresolvedTarget nsdUnresolvedTarget = (NsdUnresolvedTarget) other;
    if (this.targetId != nsdUnresolvedTarget.targetId) {
      return false;
    }
    if (!FileUtils.areEqual(this.serviceInfo, nsdUnresolvedTarget.serviceInfo)) {
      return false;
    }
    return FileUtils.areEqual(this.resolveJob, nsdUnresolvedTarget.resolveJob);
  }

  public final int hashCode() {
    // Combines the id hash with the info and job hashes using multiplier 31; neither the info nor
    // the job may be null here.
    return (((ObjectUtils.hashLong(this.targetId) * 31) + this.serviceInfo.hashCode()) * 31) + this.resolveJob.hashCode();
  }

  public final String toString() {
    return "NsdUnresolvedTarget(targetId=" + this.targetId + ", serviceInfo=" + this.serviceInfo + ", resolveJob=" + this.resolveJob + ")";
  }
}
