/*
 * Bundles a discovery callback, a share-target options object and a status callback for sending
 * across a binder. The constructor converts the two raw binders into typed callbacks, and
 * writeToParcel converts them back, writing the discovery binder, the options parcelable and the
 * status binder under field ids 1, 2 and 3. equals and hashCode use the same three fields.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ShareTargetDiscoveredParcel extends ParcelableBase {
   public static final Parcelable.Creator CREATOR = new TypedCreator(9);
   public IShareTargetDiscoveredCallback discoveryCallback;
   public DiscoveryOptions shareTarget;
   public StatusCallback statusCallback;

   /**
    * Leaves all three fields null; being private, it can be called only from inside this class.
    */
   private ShareTargetDiscoveredParcel() {
   }

   public ShareTargetDiscoveredParcel(IBinder discoveryBinder, DiscoveryOptions shareTarget, IBinder statusBinder) {
      IShareTargetDiscoveredCallback discoveryCallback;
      if (discoveryBinder == null) {
         discoveryCallback = null;
      } else {
         // A binder from this process that implements the descriptor is used as is; any other
         // binder is wrapped in a proxy that forwards calls over IPC.
         IInterface discoveryInterface = discoveryBinder.queryLocalInterface("com.google.android.gms.nearby.sharing.internal.IShareTargetDiscoveredCallback");
         if (discoveryInterface instanceof IShareTargetDiscoveredCallback) {
            discoveryCallback = (IShareTargetDiscoveredCallback)discoveryInterface;
         } else {
            discoveryCallback = new ShareTargetDiscoveredCallbackProxy(discoveryBinder);
         }
      }

      StatusCallback statusCallback;
      if (statusBinder == null) {
         statusCallback = null;
      } else {
         // Same local-or-proxy choice, keyed by the status callback descriptor.
         IInterface statusInterface = statusBinder.queryLocalInterface("com.google.android.gms.common.api.internal.IStatusCallback");
         if (statusInterface instanceof StatusCallback) {
            statusCallback = (StatusCallback)statusInterface;
         } else {
            statusCallback = new StatusCallbackProxy(statusBinder);
         }
      }

      // Any null binder argument leaves the matching callback null, and writeToParcel then
      // writes a null binder.
      this.discoveryCallback = discoveryCallback;
      // The options object is stored as passed, with no null check.
      this.shareTarget = shareTarget;
      this.statusCallback = statusCallback;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ShareTargetDiscoveredParcel)) {
         return false;
      } else {
         ShareTargetDiscoveredParcel otherParcel = (ShareTargetDiscoveredParcel)other;
         return ObjectUtils.equal(this.discoveryCallback, otherParcel.discoveryCallback) && ObjectUtils.equal(this.shareTarget, otherParcel.shareTarget) && ObjectUtils.equal(this.statusCallback, otherParcel.statusCallback);
      }
   }

   @Override
   public final int hashCode() {
      return Arrays.hashCode(new Object[]{this.discoveryCallback, this.shareTarget, this.statusCallback});
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // Every field write must sit between this call and finishObjectHeader, which takes the
      // returned position.
      int header = ParcelReader.beginObjectHeader(parcel);
      ParcelReader.writeBinder(parcel, 1, this.discoveryCallback == null ? null : this.discoveryCallback.asBinder());
      ParcelReader.writeParcelable(parcel, 2, this.shareTarget, flags);
      ParcelReader.writeBinder(parcel, 3, this.statusCallback == null ? null : this.statusCallback.asBinder());
      ParcelReader.finishObjectHeader(parcel, header);
   }
}
