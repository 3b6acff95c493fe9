/*
 * Holds one status callback for parceling. A binder passed to the constructor becomes a typed
 * callback, and writeToParcel writes that callback's binder as field id 1. equals and hashCode
 * look only at that callback.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class StatusCallbackWrapper extends ParcelableBase {
   public static final Parcelable.Creator CREATOR = new TypedCreator(11);
   public StatusCallback statusCallback;

   /**
    * Leaves the callback null and can be invoked only inside this class.
    */
   private StatusCallbackWrapper() {
   }

   public StatusCallbackWrapper(IBinder statusBinder) {
      StatusCallback statusCallback;
      if (statusBinder == null) {
         statusCallback = null;
      } else {
         // The cast path applies when the binder is in-process and implements the status callback
         // descriptor; otherwise calls go through a proxy that wraps the binder.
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
      } else if (!(other instanceof StatusCallbackWrapper)) {
         return false;
      } else {
         StatusCallbackWrapper otherWrapper = (StatusCallbackWrapper)other;
         return ObjectUtils.equal(this.statusCallback, otherWrapper.statusCallback);
      }
   }

   @Override
   public final int hashCode() {
      // Hashes the single field that equals compares.
      return Arrays.hashCode(new Object[]{this.statusCallback});
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int header = ParcelReader.beginObjectHeader(parcel);
      // A wrapper built from a null binder writes a null binder.
      ParcelReader.writeBinder(parcel, 1, this.statusCallback == null ? null : this.statusCallback.asBinder());
      ParcelReader.finishObjectHeader(parcel, header);
   }
}
