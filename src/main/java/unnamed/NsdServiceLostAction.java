/*
 * Immutable SendEvent that holds the NsdServiceInfo of a service that was lost. Equality, hash and
 * text form depend only on that service info.
 */
package unnamed;

import android.net.nsd.NsdServiceInfo;

public final class NsdServiceLostAction implements SendEvent {
   private final NsdServiceInfo serviceInfo;

   public NsdServiceLostAction(NsdServiceInfo serviceInfo) {
      super();
      this.serviceInfo = serviceInfo;
   }

   public final NsdServiceInfo getServiceInfo() {
      return this.serviceInfo;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof NsdServiceLostAction)) {
         return false;
      } else {
         NsdServiceLostAction otherAction = (NsdServiceLostAction)other;
         return Objects.equal(this.serviceInfo, otherAction.serviceInfo);
      }
   }

   @Override
   public int hashCode() {
      // The hash is the service info's own hash, which keeps it consistent with equals because
      // equals compares only that field.
      return this.serviceInfo.hashCode();
   }

   @Override
   public String toString() {
      return "NsdServiceLost(serviceInfo=" + this.serviceInfo + ')';
   }
}
