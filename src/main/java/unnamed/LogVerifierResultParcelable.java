/*
 * Parcelable carrying a single verified flag. Equality and hash depend only on that flag.
 * writeToParcel writes the flag as field 1 between a header that ParcelHelper opens and then
 * closes with the value beginHeader returned.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import j$.util.Objects;

public final class LogVerifierResultParcelable extends AbstractParcelable {
   public static final Parcelable.Creator CREATOR = new ParcelableCreator(18);
   public final boolean verified;

   public LogVerifierResultParcelable(boolean verified) {
      this.verified = verified;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other instanceof LogVerifierResultParcelable) {
         boolean verified = ((LogVerifierResultParcelable)other).verified;
         return this.verified == verified;
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return Objects.hash(this.verified);
   }

   @Override
   public final String toString() {
      return "LogVerifierResultParcelable[" + this.verified + "]";
   }

   @Override
   public final void writeToParcel(Parcel out, int flags) {
      // finishHeader needs the value returned here, so every field write must fall between the two
      // calls.
      int header = ParcelHelper.beginHeader(out, 20293);
      boolean param = this.verified;
      ParcelHelper.writeBoolean(out, 1, param);
      ParcelHelper.finishHeader(out, header);
   }
}
