/*
 * Immutable snapshot of a Wi-Fi station connection: BSSID, frequency, SSID, network id, band and
 * MLO link lists and the NetworkInfo state, compared and hashed by value over all seven fields.
 * bssid, ssid and state may be null and hash as 0, but bands and mloLinks are dereferenced
 * directly, so a null list makes hashCode throw even though the constructor accepts it.
 */
package unnamed;

import android.net.NetworkInfo;

import java.util.List;

public final class WifiStaInfo {
    public final String bssid;
    public final int frequency;
    public final List bands;
    public final int networkId;
    public final List mloLinks;
    public final String ssid;
    public final NetworkInfo.State state;

    public WifiStaInfo(String bssid, int frequency, String ssid, int networkId, List bands, List mloLinks, NetworkInfo.State state) {
        this.bssid = bssid;
        this.frequency = frequency;
        this.ssid = ssid;
        this.networkId = networkId;
        this.bands = bands;
        this.mloLinks = mloLinks;
        this.state = state;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WifiStaInfo)) {
            return false;
        }
        WifiStaInfo wifiStaInfo = (WifiStaInfo) obj;
        if (!dsr.f(this.bssid, wifiStaInfo.bssid)) {
            return false;
        }
        if (this.frequency != wifiStaInfo.frequency) {
            return false;
        }
        if (!dsr.f(this.ssid, wifiStaInfo.ssid)) {
            return false;
        }
        if (this.networkId != wifiStaInfo.networkId) {
            return false;
        }
        if (!dsr.f(this.bands, wifiStaInfo.bands)) {
            return false;
        }
        if (!dsr.f(this.mloLinks, wifiStaInfo.mloLinks)) {
            return false;
        }
        // State is an enum, so identity comparison is enough.
        return this.state == wifiStaInfo.state;
    }

    @Override
    public final int hashCode() {
        String bssid = this.bssid;
        int bssidHash = bssid == null ? 0 : bssid.hashCode();
        int frequency = this.frequency;
        String ssid = this.ssid;
        // Each step multiplies by 31 and adds the next field, wrapping on int overflow; with null
        // strings, frequency 2412 and network id 3 this partial value is (2412*31+0)*31+3 =
        // 2317935.
        int partialHash = (((((bssidHash * 31) + frequency) * 31) + (ssid == null ? 0 : ssid.hashCode())) * 31) + this.networkId;
        // Lists contribute their own List.hashCode, so two snapshots with equal list contents hash
        // alike.
        int listsHash = (((partialHash * 31) + this.bands.hashCode()) * 31) + this.mloLinks.hashCode();
        NetworkInfo.State state = this.state;
        return (listsHash * 31) + (state != null ? state.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String bssid = this.bssid;
        int frequency = this.frequency;
        String ssid = this.ssid;
        int networkId = this.networkId;
        List bands = this.bands;
        List mloLinks = this.mloLinks;
        NetworkInfo.State state = this.state;
        StringBuilder sb = new StringBuilder();
        // Produces text such as WifiStaInfo(bssid=null, frequency=2412, ...), with the lists
        // printed through their own toString.
        sb.append("WifiStaInfo(bssid=");
        sb.append(bssid);
        sb.append(", frequency=");
        sb.append(frequency);
        sb.append(", ssid=");
        sb.append(ssid);
        sb.append(", networkId=");
        sb.append(networkId);
        sb.append(", bands=");
        sb.append(bands);
        sb.append(", mloLinks=");
        sb.append(mloLinks);
        sb.append(", state=");
        sb.append(state);
        sb.append(")");
        return sb.toString();
    }
}
