/*
 * Carries an error status object and a status callback in a parcel. The constructor keeps the
 * status object as given and resolves the status binder to a callback, using the in-process
 * implementation when one exists and a forwarding proxy otherwise. writeToParcel writes the status
 * object as field id 1 and the callback's binder as field id 2.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class TransferStatusParcel extends ParcelableBase {
   public static final Parcelable.Creator CREATOR = new TypedCreator(12);
   public ErrorStatus transferInfo;
   public StatusCallback statusCallback;

   /**
    * Leaves both fields null; being private, it can be used only within this class.
    */
   private TransferStatusParcel() {
   }

   public TransferStatusParcel(ErrorStatus transferInfo, IBinder statusBinder) {
      StatusCallback statusCallback;
      if (statusBinder == null) {
         statusCallback = null;
      } else {
         IInterface statusInterface = statusBinder.queryLocalInterface("com.google.android.gms.common.api.internal.IStatusCallback");
         if (statusInterface instanceof StatusCallback) {
            statusCallback = (StatusCallback)statusInterface;
         } else {
            statusCallback = new StatusCallbackProxy(statusBinder);
         }
      }

      // transferInfo is stored without a null check and written to the parcel as given.
      this.transferInfo = transferInfo;
      this.statusCallback = statusCallback;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TransferStatusParcel)) {
         return false;
      } else {
         TransferStatusParcel otherParcel = (TransferStatusParcel)other;
         return ObjectUtils.equal(this.transferInfo, otherParcel.transferInfo) && ObjectUtils.equal(this.statusCallback, otherParcel.statusCallback);
      }
   }

   @Override
   public final int hashCode() {
      return Arrays.hashCode(new Object[]{this.transferInfo, this.statusCallback});
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // Each field write must come between this call and finishObjectHeader.
      int header = ParcelReader.beginObjectHeader(parcel);
      ParcelReader.writeParcelable(parcel, 1, this.transferInfo, flags);
      // A null statusCallback is written as a null binder.
      ParcelReader.writeBinder(parcel, 2, this.statusCallback == null ? null : this.statusCallback.asBinder());
      ParcelReader.finishObjectHeader(parcel, header);
   }
}
