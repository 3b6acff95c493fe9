/*
 * Immutable SendEvent that carries a ShareTarget, the local device name, a QR-handshake flag and a
 * Function2 callback for transfer updates. The constructor always sets the flag to false. All four
 * fields take part in equals, hashCode and toString, so two actions are equal only if their
 * callback objects also compare equal.
 */
package unnamed;

import com.google.android.gms.nearby.sharing.ShareTarget;

public final class InitiateTransferAction implements SendEvent {
    public final ShareTarget shareTarget;
    private final String localDeviceName;
    private final boolean qrCodeHandshakeRequired;
    public final Function2 onTransferUpdate;

   public InitiateTransferAction(ShareTarget shareTarget, String localDeviceName, Function2 onTransferUpdate) {
      super();
      this.shareTarget = shareTarget;
      this.localDeviceName = localDeviceName;
      // No constructor argument sets this flag, so every instance holds false.
      this.qrCodeHandshakeRequired = false;
      this.onTransferUpdate = onTransferUpdate;
   }

   public final ShareTarget getShareTarget() {
      return this.shareTarget;
   }

   public final String getLocalDeviceName() {
      return this.localDeviceName;
   }

   public final Function2 getOnTransferUpdate() {
      return this.onTransferUpdate;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof InitiateTransferAction)) {
         return false;
      } else {
         InitiateTransferAction otherAction = (InitiateTransferAction) other;
         if (!Objects.equal(this.shareTarget, otherAction.shareTarget)) {
            return false;
         } else if (!Objects.equal(this.localDeviceName, otherAction.localDeviceName)) {
            return false;
         } else if (this.qrCodeHandshakeRequired != otherAction.qrCodeHandshakeRequired) {
            return false;
         } else {
            // The callback is compared last, after the target, the name and the flag all match.
            return Objects.equal(this.onTransferUpdate, otherAction.onTransferUpdate);
         }
      }
   }

   @Override
   public int hashCode() {
      // Folds the four fields in declaration order with multiplier 31, covering the same fields
      // that equals compares. For example, hashes 1, 2, 1237 and 4 give ((1*31+2)*31+1237)*31+4 =
      // 70058.
      return ((this.shareTarget.hashCode() * 31 + this.localDeviceName.hashCode()) * 31
              + Boolean.hashCode(this.qrCodeHandshakeRequired)) * 31 + this.onTransferUpdate.hashCode();
   }

   @Override
   public String toString() {
        return "InitiateTransfer(shareTarget=" + shareTarget + ", localDeviceName=" + localDeviceName + ", qrCodeHandshakeRequired=" + qrCodeHandshakeRequired + ", onTransferUpdate=" + onTransferUpdate + ")";
    }
}
