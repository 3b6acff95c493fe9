/*
 * Wraps a single status callback so it can travel in a parcel. The constructor resolves a raw
 * binder to a callback, in-process or proxied, and writeToParcel writes that callback's binder
 * back under field id 1. Equality and hashing rest on the callback alone.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class StatusCallbackParcel extends ParcelableBase {
   public static final Parcelable.Creator CREATOR = new TypedCreator(10);
   public StatusCallback statusCallback;

   /**
    * Leaves the callback null; being private, it can be called only from within the class.
    */
   private StatusCallbackParcel() {
   }

   public StatusCallbackParcel(IBinder statusBinder) {
      StatusCallback statusCallback;
      if (statusBinder == null) {
         statusCallback = null;
      } else {
         // A binder living in this process returns its own implementation here; a remote one
         // yields no match and is wrapped in a proxy.
         IInterface statusInterface = statusBinder.queryLocalInterface("com.google.android.gms.common.api.internal.IStatusCallback");
         if (statusInterface instanceof StatusCallback) {
            statusCallback = (StatusCallback)statusInterface;
         } else {
            statusCallback = new StatusCallbackProxy(statusBinder);
         }
      }

      this.statusCallback = statusCallback;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof StatusCallbackParcel)) {
         return false;
      } else {
         StatusCallbackParcel otherParcel = (StatusCallbackParcel)other;
         return ObjectUtils.equal(this.statusCallback, otherParcel.statusCallback);
      }
   }

   @Override
   public final int hashCode() {
      return Arrays.hashCode(new Object[]{this.statusCallback});
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // The position is handed to finishObjectHeader once the field is written.
      int header = ParcelReader.beginObjectHeader(parcel);
      // A null callback from a null binder is written as a null binder.
      ParcelReader.writeBinder(parcel, 1, this.statusCallback == null ? null : this.statusCallback.asBinder());
      ParcelReader.finishObjectHeader(parcel, header);
   }
}
