/*
 * Packs an error status object with two callbacks, one for transfer updates and one for status,
 * for sending in a parcel. The constructor resolves each raw binder on its own to a typed
 * callback, in-process when the binder implements the matching descriptor and proxied otherwise.
 * writeToParcel reverses that, writing the status object, the update binder and the status binder
 * as field ids 1, 2 and 3. equals and hashCode use all three fields.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class TransferUpdateParcel extends ParcelableBase {
   public static final Parcelable.Creator CREATOR = new TypedCreator(8);
   public ErrorStatus transferInfo;
   public TransferUpdateCallback updateCallback;
   public StatusCallback statusCallback;

   /**
    * Leaves all fields null; being private, it can be called only by this class.
    */
   private TransferUpdateParcel() {
   }

   public TransferUpdateParcel(ErrorStatus transferInfo, IBinder updateBinder, IBinder statusBinder) {
      TransferUpdateCallback updateCallback;
      if (updateBinder == null) {
         updateCallback = null;
      } else {
         // Looks up the update callback descriptor: a local match is cast, and a remote binder is
         // proxied.
         IInterface updateInterface = updateBinder.queryLocalInterface("com.google.android.gms.nearby.sharing.internal.ITransferUpdateCallback");
         if (updateInterface instanceof TransferUpdateCallback) {
            updateCallback = (TransferUpdateCallback)updateInterface;
         } else {
            updateCallback = new TransferUpdateCallbackProxy(updateBinder);
         }
      }

      StatusCallback statusCallback;
      if (statusBinder == null) {
         statusCallback = null;
      } else {
         // Makes the same choice for the status binder, independent of the update binder, so
         // either callback can be null on its own.
         IInterface statusInterface = statusBinder.queryLocalInterface("com.google.android.gms.common.api.internal.IStatusCallback");
         if (statusInterface instanceof StatusCallback) {
            statusCallback = (StatusCallback)statusInterface;
         } else {
            statusCallback = new StatusCallbackProxy(statusBinder);
         }
      }

      this.transferInfo = transferInfo;
      this.updateCallback = updateCallback;
      this.statusCallback = statusCallback;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TransferUpdateParcel)) {
         return false;
      } else {
         TransferUpdateParcel otherParcel = (TransferUpdateParcel)other;
         return ObjectUtils.equal(this.transferInfo, otherParcel.transferInfo) && ObjectUtils.equal(this.updateCallback, otherParcel.updateCallback) && ObjectUtils.equal(this.statusCallback, otherParcel.statusCallback);
      }
   }

   @Override
   public final int hashCode() {
      return Arrays.hashCode(new Object[]{this.transferInfo, this.updateCallback, this.statusCallback});
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // The returned position goes to finishObjectHeader after all three writes.
      int header = ParcelReader.beginObjectHeader(parcel);
      ParcelReader.writeParcelable(parcel, 1, this.transferInfo, flags);
      // A callback built from a null binder is written as a null binder.
      ParcelReader.writeBinder(parcel, 2, this.updateCallback == null ? null : this.updateCallback.asBinder());
      ParcelReader.writeBinder(parcel, 3, this.statusCallback == null ? null : this.statusCallback.asBinder());
      ParcelReader.finishObjectHeader(parcel, header);
   }
}
