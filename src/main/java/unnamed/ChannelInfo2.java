/*
 * Immutable value record for one Wi-Fi station link, holding BSSID, frequency, SSID, network id
 * and a band list, with field-by-field equality, a matching hash and a readable form; toString
 * labels its output WifiStaInfo.
 */
package unnamed;

import java.util.List;

public final class ChannelInfo2 {
  public final String bssid;
  public final int frequency;
  public final String ssid;
  public final int networkId;
  public final List bands;

  public ChannelInfo2(String bssid, int frequency, String ssid, int networkId, List bands) {
    this.bssid = bssid;
    this.frequency = frequency;
    this.ssid = ssid;
    this.networkId = networkId;
    this.bands = bands;
  }

  @Override
  public boolean equals(Object other) {
    // Reference fields are compared through dgr.e and int fields with ==, and the first mismatch
    // returns false, so all five fields must agree for equality.
    if (this == other) return true;
    if (!(other instanceof ChannelInfo2)) {
      return false;
    }
    ChannelInfo2 wifiStaInfo = (ChannelInfo2) other;
    if (!dgr.e(this.bssid, wifiStaInfo.bssid)) return false;
    if (this.frequency != wifiStaInfo.frequency) {
      return false;
    }
    if (!dgr.e(this.ssid, wifiStaInfo.ssid)) return false;
    if (this.networkId != wifiStaInfo.networkId) {
      return false;
    }
    if (!dgr.e(this.bands, wifiStaInfo.bands)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int bssidHash = this.bssid == null ? 0 : this.bssid.hashCode();
    int frequencyValue = this.frequency;
    String ssidValue = this.ssid;
    // Folds the five hashes with multiplier 31; a null bssid or ssid counts as 0, but bands is
    // dereferenced, so it must be non-null here. Example: null strings, frequency 1, networkId 0
    // and an empty list give ((1*31)*31)*31 + 1 = 29792.
    return ((((((bssidHash * 31) + frequencyValue) * 31) + (ssidValue != null ? ssidValue.hashCode() : 0)) * 31) + this.networkId) * 31 + this.bands.hashCode();
  }

  @Override
  public String toString() {
    String bssidValue = this.bssid;
    int frequencyValue = this.frequency;
    String ssidValue = this.ssid;
    int networkIdValue = this.networkId;
    List bandList = this.bands;
    StringBuilder sb = new StringBuilder("WifiStaInfo(bssid=");
    sb.append(bssidValue);
    sb.append(", frequency=");
    sb.append(frequencyValue);
    sb.append(", ssid=");
    sb.append(ssidValue);
    sb.append(", networkId=");
    sb.append(networkIdValue);
    sb.append(", bands=");
    sb.append(bandList);
    sb.append(")");
    return sb.toString();
  }
}
