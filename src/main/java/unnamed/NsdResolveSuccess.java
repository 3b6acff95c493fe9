/*
 * Discovery event wrapping the NsdServiceInfo returned by a completed resolve; equality and hash
 * delegate entirely to that object.
 */
package unnamed;

import android.net.nsd.NsdServiceInfo;

public final class NsdResolveSuccess implements DiscoveryEvent {
  public final NsdServiceInfo resolvedServiceInfo;

  public NsdResolveSuccess(NsdServiceInfo resolvedServiceInfo) {
    this.resolvedServiceInfo = resolvedServiceInfo;
  }

  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof NsdResolveSuccess)) {
      return false;
    }
    NsdResolveSuccess nsdResolveSuccess = (NsdResolveSuccess) other;
    return FileUtils.areEqual(this.resolvedServiceInfo, nsdResolveSuccess.resolvedServiceInfo);
  }

  public final int hashCode() {
    // Uses the info's own hash to stay consistent with equals; a null info makes this throw
    // NullPointerException.
    return this.resolvedServiceInfo.hashCode();
  }

  public final String toString() {
    return "NsdResolveSuccess(resolvedServiceInfo=" + this.resolvedServiceInfo + ")";
  }
}
