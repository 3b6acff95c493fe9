/*
 * Discovery event wrapping the NsdServiceInfo of a service that was reported lost; equality and
 * hash rest on that object alone.
 */
package unnamed;

import android.net.nsd.NsdServiceInfo;

public final class NsdServiceLost implements DiscoveryEvent {
    public final NsdServiceInfo serviceInfo;

    public NsdServiceLost(NsdServiceInfo nsdServiceInfo) {
        this.serviceInfo = nsdServiceInfo;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NsdServiceLost)) {
            return false;
        }
        NsdServiceLost nsdServiceLost = (NsdServiceLost) other;
        return FileUtils.areEqual(this.serviceInfo, nsdServiceLost.serviceInfo);
    }

    @Override
    public final int hashCode() {
        // Reuses the info's own hash so that equal events hash alike; a null info makes this throw
        // NullPointerException.
        return this.serviceInfo.hashCode();
    }

    @Override
    public final String toString() {
        return "NsdServiceLost(serviceInfo=" + this.serviceInfo + ")";
    }
}
