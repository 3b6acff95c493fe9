/*
 * Immutable MoseyController state that carries only the station Wi-Fi info. Its flags report
 * connected and ready, but never busy, sending or receiving. Equality, hash code and text all
 * follow that one field, so two instances with equal info are interchangeable.
 */
package unnamed;

import java.util.Objects;

/** Transfers tracked earlier are still open: the link stays up on any channel. */
public final class PrepareAnyChannel implements MoseyController {
  public final WifiStaInfo wifiStaInfo;

  public PrepareAnyChannel(WifiStaInfo wifiStaInfo) {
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
    return false;
  }

  @Override
  public boolean isSend() {
    return false;
  }

  @Override
  public MoseyController toStaState() {
    // The move to the station state is left to MimeUtils, which is handed this state.
    return MimeUtils.toStaState(this);
  }

  @Override
  public boolean equals(Object object) {
    return object instanceof PrepareAnyChannel && Objects.equals(wifiStaInfo, ((PrepareAnyChannel) object).wifiStaInfo);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(wifiStaInfo);
  }

  @Override
  public String toString() {
    return "PrepareAnyChannel(wifiStaInfo=" + wifiStaInfo + ")";
  }
}
