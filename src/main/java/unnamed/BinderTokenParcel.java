/*
 * Packs a status callback and a token callback, each received as a raw binder, into a parcelable
 * object. The constructor turns each binder into a typed interface, and writeToParcel turns each
 * back into a binder under field ids 1 and 2. The same two fields drive equality, hashing and the
 * wire form, and both are public, so they can be reassigned after construction.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class BinderTokenParcel extends ParcelableBase {
   public static final Parcelable.Creator CREATOR = new TypedCreator(16);
   public StatusCallback statusCallback;
   public BinderToken binderToken;

   /**
    * Leaves both fields null until they are assigned.
    */
   public BinderTokenParcel() {
   }

   /**
    * The argument is not stored; only super(0) runs, so both fields stay null.
    */
   public BinderTokenParcel(int i) {
      super(0);
   }

   public BinderTokenParcel(IBinder statusBinder, IBinder tokenBinder) {
      StatusCallback statusCallback;
      if (statusBinder == null) {
         statusCallback = null;
      } else {
         // queryLocalInterface yields the object itself when the binder lives in this process and
         // implements the descriptor; any other binder is remote and gets wrapped in a proxy that
         // forwards calls.
         IInterface statusInterface = statusBinder.queryLocalInterface("com.google.android.gms.common.api.internal.IStatusCallback");
         if (statusInterface instanceof StatusCallback) {
            statusCallback = (StatusCallback)statusInterface;
         } else {
            statusCallback = new StatusCallbackProxy(statusBinder);
         }
      }

      BinderToken binderToken;
      if (tokenBinder == null) {
         binderToken = null;
      } else {
         // Same local-or-proxy choice, keyed by the token interface descriptor.
         IInterface tokenInterface = tokenBinder.queryLocalInterface("com.google.android.gms.nearby.sharing.internal.IBinderToken");
         if (tokenInterface instanceof BinderToken) {
            binderToken = (BinderToken)tokenInterface;
         } else {
            binderToken = new IBinderTokenProxy(tokenBinder);
         }
      }

      this.statusCallback = statusCallback;
      this.binderToken = binderToken;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof BinderTokenParcel)) {
         return false;
      } else {
         BinderTokenParcel otherParcel = (BinderTokenParcel)other;
         return ObjectUtils.equal(this.statusCallback, otherParcel.statusCallback) && ObjectUtils.equal(this.binderToken, otherParcel.binderToken);
      }
   }

   @Override
   public final int hashCode() {
      // Hashes exactly the two fields that equals compares.
      return Arrays.hashCode(new Object[]{this.statusCallback, this.binderToken});
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // The returned position must reach finishObjectHeader after every field write.
      int header = ParcelReader.beginObjectHeader(parcel);
      // A null field, as a no-argument constructor or a null binder leaves it, is written as a
      // null binder.
      ParcelReader.writeBinder(parcel, 1, this.statusCallback == null ? null : this.statusCallback.asBinder());
      ParcelReader.writeBinder(parcel, 2, this.binderToken == null ? null : this.binderToken.asBinder());
      ParcelReader.finishObjectHeader(parcel, header);
   }
}
