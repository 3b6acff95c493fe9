/*
 * Immutable SendEvent that holds one ShareTarget. Its equals, hashCode and toString depend on that
 * target alone, so two instances built with equal targets compare equal.
 */
package unnamed;

import com.google.android.gms.nearby.sharing.ShareTarget;

public final class CancelTransferAction implements SendEvent {
   private final ShareTarget shareTarget;

   public CancelTransferAction(ShareTarget shareTarget) {
      super();
      this.shareTarget = shareTarget;
   }

   public final ShareTarget getShareTarget() {
      return this.shareTarget;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CancelTransferAction)) {
         return false;
      } else {
         CancelTransferAction otherAction = (CancelTransferAction)other;
         return Objects.equal(this.shareTarget, otherAction.shareTarget);
      }
   }

   @Override
   public int hashCode() {
      // The hash is the target's own hash, which keeps it consistent with equals because equals
      // compares only the target.
      return this.shareTarget.hashCode();
   }

   @Override
   public String toString() {
      return "CancelTransfer(shareTarget=" + this.shareTarget + ')';
   }
}
