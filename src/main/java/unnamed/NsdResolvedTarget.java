/*
 * State kept for a resolved service: target id, service record, discovery job, immediate-discovery
 * channel, optional metadata and a lost flag. copy builds a modified instance from a bitmask.
 * equals and hashCode cover all six fields.
 */
package unnamed;

public final class NsdResolvedTarget {
  /**
   * The only non-final field; reassigning it changes equals and hashCode, so it must not change
   * while the object serves as a hash key.
   */
  public dlf discoverJob;
  private final dnq discoverImmediatelyChannel;
  public final boolean isLost;
  public final DeviceMetadata metadata;
  public final ServiceRecord serviceInfo;
  public final long targetId;

  public NsdResolvedTarget(long targetId, ServiceRecord serviceInfo, dlf discoverJob, dnq discoverImmediatelyChannel, DeviceMetadata metadata, boolean isLost) {
    this.targetId = targetId;
    this.serviceInfo = serviceInfo;
    this.discoverJob = discoverJob;
    this.discoverImmediatelyChannel = discoverImmediatelyChannel;
    this.metadata = metadata;
    this.isLost = isLost;
  }

  /**
   * Each set bit in i keeps the original's field: 1 targetId, 2 serviceInfo, 4 discoverJob, 8 the
   * channel, 16 metadata. A clear bit takes the argument instead, except that targetId falls to 0
   * and serviceInfo to null. isLost always comes from z. For example, i = 27 keeps everything but
   * discoverJob, which becomes backgroundJob.
   */
  public static NsdResolvedTarget copy(NsdResolvedTarget nsdResolvedTarget, dlf backgroundJob, dnq discoverChannel, DeviceMetadata deviceMetadata, boolean z, int i) {
    long j = (i & 1) != 0 ? nsdResolvedTarget.targetId : 0L;
    ServiceRecord serviceRecord = (i & 2) != 0 ? nsdResolvedTarget.serviceInfo : null;
    dlf backgroundJob2 = (i & 4) != 0 ? nsdResolvedTarget.discoverJob : backgroundJob;
    dnq discoverChannel2 = (i & 8) != 0 ? nsdResolvedTarget.discoverImmediatelyChannel : discoverChannel;
    DeviceMetadata deviceMetadata2 = (i & 16) != 0 ? nsdResolvedTarget.metadata : deviceMetadata;
    // A clear bit 2 leaves serviceRecord null, and this throws NullPointerException; a null job or
    // channel fails the same way, and only metadata may be null.
    serviceRecord.getClass();
    backgroundJob2.getClass();
    discoverChannel2.getClass();
    return new NsdResolvedTarget(j, serviceRecord, backgroundJob2, discoverChannel2, deviceMetadata2, z);
  }

  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof NsdResolvedTarget)) {
      return false;
    }
    NsdResolvedTarget nsdResolvedTarget = (NsdResolvedTarget) other;
    if (this.targetId != nsdResolvedTarget.targetId) {
      return false;
    }
    if (!FileUtils.areEqual(this.serviceInfo, nsdResolvedTarget.serviceInfo)) {
      return false;
    }
    if (!FileUtils.areEqual(this.discoverJob, nsdResolvedTarget.discoverJob)) {
      return false;
    }
    if (!FileUtils.areEqual(this.discoverImmediatelyChannel, nsdResolvedTarget.discoverImmediatelyChannel)) {
      return false;
    }
    if (!FileUtils.areEqual(this.metadata, nsdResolvedTarget.metadata)) {
      return false;
    }
    return this.isLost == nsdResolvedTarget.isLost;
  }

  public final int hashCode() {
    // metadata is the one field allowed to be null, and it then contributes 0.
    int hashCode = (((((((ObjectUtils.hashLong(this.targetId) * 31) + this.serviceInfo.hashCode()) * 31) + this.discoverJob.hashCode()) * 31) + this.discoverImmediatelyChannel.hashCode()) * 31) + (this.metadata == null ? 0 : this.metadata.hashCode());
    return (hashCode * 31) + ObjectUtils.hashBoolean(this.isLost);
  }

  public final String toString() {
    return "NsdResolvedTarget(targetId=" + this.targetId + ", serviceInfo=" + this.serviceInfo + ", discoverJob=" + this.discoverJob + ", discoverImmediatelyChannel=" + this.discoverImmediatelyChannel + ", metadata=" + this.metadata + ", isLost=" + this.isLost + ")";
  }
}
