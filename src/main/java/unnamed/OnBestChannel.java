/*
 * A controller state whose flags are fixed: connected and ready, receiving, neither busy nor
 * sending; only its station info varies, and equality, hashing and the text form all rest on it.
 */
package unnamed;

import java.util.Objects;

/** A client receives while it transmits, and the station's channel is known: the link follows it. */
public final class OnBestChannel implements MoseyController {
  public final WifiStaInfo wifiStaInfo;

  public OnBestChannel(WifiStaInfo wifiStaInfo) {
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
    return true;
  }

  @Override
  public boolean isSend() {
    return false;
  }

  @Override
  public MoseyController toStaState() {
    return MimeUtils.toStaState(this);
  }

  @Override
  public boolean equals(Object object) {
    // Objects.equals lets a null wifiStaInfo equal another null one; hashCode uses the same single
    // field, so the two stay consistent.
    return object instanceof OnBestChannel && Objects.equals(wifiStaInfo, ((OnBestChannel) object).wifiStaInfo);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(wifiStaInfo);
  }

  @Override
  public String toString() {
    return "OnBestChannel(wifiStaInfo=" + wifiStaInfo + ")";
  }
}
