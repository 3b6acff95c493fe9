/*
 * Controller state while the best channel is being prepared. It is connected and ready but not
 * busy, and it holds send and receive flags and optional station Wi-Fi info. Equality covers all
 * three fields.
 */
package unnamed;

public final class PrepareBestChannel implements MoseyController {
  private final boolean isSend;
  private final boolean isReceive;
  public final WifiStaInfo wifiStaInfo;

  public PrepareBestChannel(boolean isSend, boolean isReceive,
      WifiStaInfo wifiStaInfo) {
    this.isSend = isSend;
    this.isReceive = isReceive;
    this.wifiStaInfo = wifiStaInfo;
  }

  @Override
  public boolean isBusy() {
    return false;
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
    if (!(object instanceof PrepareBestChannel)) {
      return false;
    }
    PrepareBestChannel prepareBestChannel = (PrepareBestChannel) object;
    if (this.isSend != prepareBestChannel.isSend) {
      return false;
    }
    if (this.isReceive != prepareBestChannel.isReceive) {
      return false;
    }
    return Closeables.equal(this.wifiStaInfo, prepareBestChannel.wifiStaInfo);
  }

  @Override
  public int hashCode() {
    // wifiStaInfo is hashed first but added last, so the combination still follows field order. A
    // null value counts as 0. Example: isSend true (1231), isReceive false (1237) and null info
    // give (1231*31+1237)*31+0.
    int n2 = this.wifiStaInfo == null ? 0 : this.wifiStaInfo.hashCode();
    int n3 = Boolean.hashCode(this.isSend);
    n3 = n3 * 31 + Boolean.hashCode(this.isReceive);
    return n3 * 31 + n2;
  }

  @Override
  public String toString() {
    return "PrepareBestChannel(isSend=" + this.isSend + ", isReceive=" + this.isReceive
        + ", wifiStaInfo=" + this.wifiStaInfo + ")";
  }
}
