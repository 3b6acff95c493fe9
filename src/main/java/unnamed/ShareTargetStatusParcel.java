/*
 * Carries a share-target options object together with a status callback in a parcel. The
 * constructor turns the status binder into a typed callback, local or proxied, and writeToParcel
 * writes the options under field id 1 and the callback's binder under field id 2; equals and
 * hashCode cover both fields.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ShareTargetStatusParcel extends ParcelableBase {
   public static final Parcelable.Creator CREATOR = new TypedCreator(13);
   public DiscoveryOptions shareTarget;
   public StatusCallback statusCallback;

   /**
    * Leaves both fields null and can be reached only from inside the class.
    */
   private ShareTargetStatusParcel() {
   }

   public ShareTargetStatusParcel(DiscoveryOptions shareTarget, IBinder statusBinder) {
      StatusCallback statusCallback;
      if (statusBinder == null) {
         statusCallback = null;
      } else {
         // Uses the in-process implementation when the binder offers one, and otherwise wraps the
         // binder in a proxy.
         IInterface statusInterface = statusBinder.queryLocalInterface("com.google.android.gms.common.api.internal.IStatusCallback");
         if (statusInterface instanceof StatusCallback) {
            statusCallback = (StatusCallback)statusInterface;
         } else {
            statusCallback = new StatusCallbackProxy(statusBinder);
         }
      }

      this.shareTarget = shareTarget;
      this.statusCallback = statusCallback;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ShareTargetStatusParcel)) {
         return false;
      } else {
         ShareTargetStatusParcel otherParcel = (ShareTargetStatusParcel)other;
         return ObjectUtils.equal(this.shareTarget, otherParcel.shareTarget) && ObjectUtils.equal(this.statusCallback, otherParcel.statusCallback);
      }
   }

   @Override
   public final int hashCode() {
      // Hashes exactly the fields that equals compares.
      return Arrays.hashCode(new Object[]{this.shareTarget, this.statusCallback});
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // finishObjectHeader needs the position returned here once all fields are written.
      int header = ParcelReader.beginObjectHeader(parcel);
      ParcelReader.writeParcelable(parcel, 1, this.shareTarget, flags);
      // A null statusCallback is written as a null binder.
      ParcelReader.writeBinder(parcel, 2, this.statusCallback == null ? null : this.statusCallback.asBinder());
      ParcelReader.finishObjectHeader(parcel, header);
   }
}
