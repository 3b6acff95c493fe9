/*
 * Immutable SendEvent that holds the NsdServiceInfo of a service that was found. Equality, hash
 * and text form depend only on that service info.
 */
package unnamed;

import android.net.nsd.NsdServiceInfo;

public final class NsdServiceFoundAction implements SendEvent {
   private final NsdServiceInfo serviceInfo;

   public NsdServiceFoundAction(NsdServiceInfo serviceInfo) {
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
      } else if (!(other instanceof NsdServiceFoundAction)) {
         return false;
      } else {
         NsdServiceFoundAction otherAction = (NsdServiceFoundAction)other;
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
      return "NsdServiceFound(serviceInfo=" + this.serviceInfo + ')';
   }
}
