/*
 * Immutable SendEvent that holds the NsdServiceInfo from a successful resolve. Equality, hash and
 * text form depend only on that service info, so two events are equal exactly when their service
 * info objects compare equal.
 */
package unnamed;

import android.net.nsd.NsdServiceInfo;

public final class NsdResolveSuccessAction implements SendEvent {
   private final NsdServiceInfo resolvedServiceInfo;

   public NsdResolveSuccessAction(NsdServiceInfo resolvedServiceInfo) {
      super();
      this.resolvedServiceInfo = resolvedServiceInfo;
   }

   public final NsdServiceInfo getResolvedServiceInfo() {
      return this.resolvedServiceInfo;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof NsdResolveSuccessAction)) {
         return false;
      } else {
         NsdResolveSuccessAction otherAction = (NsdResolveSuccessAction)other;
         return Objects.equal(this.resolvedServiceInfo, otherAction.resolvedServiceInfo);
      }
   }

   @Override
   public int hashCode() {
      // The hash is the service info's own hash, which keeps it consistent with equals because
      // equals compares only that field.
      return this.resolvedServiceInfo.hashCode();
   }

   @Override
   public String toString() {
      return "NsdResolveSuccess(resolvedServiceInfo=" + this.resolvedServiceInfo + ')';
   }
}
