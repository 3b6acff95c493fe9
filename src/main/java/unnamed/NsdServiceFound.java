/*
 * Discovery event wrapping the NsdServiceInfo of a newly found service; equality and hash delegate
 * to that object.
 */
package unnamed;

import android.net.nsd.NsdServiceInfo;

public final class NsdServiceFound implements DiscoveryEvent {
  public final NsdServiceInfo serviceInfo;

  public NsdServiceFound(NsdServiceInfo serviceInfo) {
    this.serviceInfo = serviceInfo;
  }

  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof NsdServiceFound)) {
      return false;
    }
    NsdServiceFound nsdServiceFound = (NsdServiceFound) other;
    return FileUtils.areEqual(this.serviceInfo, nsdServiceFound.serviceInfo);
  }

  public final int hashCode() {
    // Consistent with equals by reusing the info's hash; a null info throws here.
    return this.serviceInfo.hashCode();
  }

  public final String toString() {
    return "NsdServiceFound(serviceInfo=" + this.serviceInfo + ")";
  }
}
