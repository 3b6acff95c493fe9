/*
 * Discovery command asking to start a transfer to a share target, carrying the local device name
 * and a two-argument callback for transfer updates. The only constructor fixes
 * qrCodeHandshakeRequired to false. Equality therefore covers the other three fields, and toString
 * prints a literal false.
 */
package unnamed;

import com.google.android.gms.nearby.sharing.ShareTarget;

public final class InitiateTransfer implements DiscoveryEvent {
  public final String localDeviceName;
  private final boolean qrCodeHandshakeRequired;
  public final ShareTarget shareTarget;
  public final Function2 onTransferUpdate;

  /**
   * Takes no flag argument, so every instance built here has qrCodeHandshakeRequired false; null
   * arguments are stored as given but make hashCode throw.
   */
  public InitiateTransfer(ShareTarget shareTarget, String localDeviceName, Function2 onTransferUpdate) {
    this.shareTarget = shareTarget;
    this.localDeviceName = localDeviceName;
    this.onTransferUpdate = onTransferUpdate;
    this.qrCodeHandshakeRequired = false;
  }

  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof InitiateTransfer)) {
      return false;
    }
    InitiateTransfer initiateTransfer = (InitiateTransfer) other;
    if (!FileUtils.areEqual(this.shareTarget, initiateTransfer.shareTarget)
            || !FileUtils.areEqual(this.localDeviceName, initiateTransfer.localDeviceName)) {
      return false;
    }
    return FileUtils.areEqual(this.onTransferUpdate, initiateTransfer.onTransferUpdate);
  }

  public final int hashCode() {
    // 1237 is the hash of the always-false qrCodeHandshakeRequired
    return ((this.shareTarget.hashCode() * 31 + this.localDeviceName.hashCode()) * 31 + 1237) * 31
            + this.onTransferUpdate.hashCode();
  }

  public final String toString() {
    ShareTarget endpoint = this.shareTarget;
    String str = this.localDeviceName;
    Function2 function2 = this.onTransferUpdate;
    return "InitiateTransfer(shareTarget=" + endpoint + ", localDeviceName=" + str + ", qrCodeHandshakeRequired=false, onTransferUpdate=" + function2 + ")";
  }
}
