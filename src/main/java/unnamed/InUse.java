/*
 * Controller state for an active link. It always reports busy, connected and ready. It carries
 * send, receive and best-channel flags, the set of active transfers, and optional station Wi-Fi
 * info. toStaState passes this object to MimeUtils to derive the station state. Equality covers
 * all five fields.
 */
package unnamed;

import java.util.Set;

public final class InUse implements MoseyController {
  private final boolean isSend;
  private final boolean isReceive;
  public final boolean isBestChannel;
  private final Set activeTransfers;
  /**
   * May be null; equals and hashCode both allow for that.
   */
  public final WifiStaInfo wifiStaInfo;

  public InUse(boolean isSend, boolean isReceive, boolean isBestChannel,
      Set activeTransfers, WifiStaInfo wifiStaInfo) {
    this.isSend = isSend;
    this.isReceive = isReceive;
    this.isBestChannel = isBestChannel;
    this.activeTransfers = activeTransfers;
    this.wifiStaInfo = wifiStaInfo;
  }

  @Override
  public boolean isBusy() {
    return true;
  }

  @Override
  public boolean isConnected() {
    return true;
  }

  @Override
  public boolean isReady() {
    return true;
  }

  @Override
  public boolean isReceive() {
    return this.isReceive;
  }

  @Override
  public boolean isSend() {
    return this.isSend;
  }

  @Override
  public MoseyController toStaState() {
    return MimeUtils.toStaState(this);
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (!(object instanceof InUse)) {
      return false;
    }
    InUse inUse = (InUse) object;
    if (this.isSend != inUse.isSend) {
      return false;
    }
    if (this.isReceive != inUse.isReceive) {
      return false;
    }
    if (this.isBestChannel != inUse.isBestChannel) {
      return false;
    }
    if (!Closeables.equal(this.activeTransfers, inUse.activeTransfers)) {
      return false;
    }
    return Closeables.equal(this.wifiStaInfo, inUse.wifiStaInfo);
  }

  @Override
  public int hashCode() {
    // A null wifiStaInfo hashes as 0, but activeTransfers must be non-null. Example: all flags
    // false, an empty set (hash 0) and null info give (((1237*31+1237)*31+1237)*31+0)*31+0.
    int n = Boolean.hashCode(this.isSend);
    int n2 = (n * 31 + Boolean.hashCode(this.isReceive)) * 31 + Boolean.hashCode(this.isBestChannel);
    int n3 = this.activeTransfers.hashCode();
    n2 = n2 * 31 + n3;
    WifiStaInfo wifiStaInfo = this.wifiStaInfo;
    n2 = n2 * 31 + (wifiStaInfo == null ? 0 : wifiStaInfo.hashCode());
    return n2;
  }

  @Override
  public String toString() {
    return "InUse(isSend=" + this.isSend + ", isReceive=" + this.isReceive
        + ", isBestChannel=" + this.isBestChannel + ", activeTransfers=" + this.activeTransfers
        + ", wifiStaInfo=" + this.wifiStaInfo + ")";
  }
}
