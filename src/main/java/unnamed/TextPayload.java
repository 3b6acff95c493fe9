/*
 * Wraps a text string and a ContentDescriptor as a Parcelable value whose equality and hash both
 * depend on those two fields, and writes them to a Parcel between an opening header and its
 * matching finish call.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class TextPayload extends ParcelableBase {

   public static final Parcelable.Creator CREATOR = new ParcelCreator(3);

   public String text;
   public ContentDescriptor details;

   public TextPayload(String text, ContentDescriptor details) {
      this.text = text;
      this.details = details;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other instanceof TextPayload) {
         TextPayload payload = (TextPayload) other;
         return ObjectUtils.equal(text, payload.text)
            && ObjectUtils.equal(details, payload.details);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Hashes the same two fields that equals compares, so equal payloads always hash alike.
      return Arrays.hashCode(new Object[]{text, details});
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // The returned position must reach finishObjectHeader after every field is written.
      int headerPosition = ParcelReader.beginObjectHeader(parcel);

      // Ids 1 and 2 tag text and details.
      ParcelReader.writeString(parcel, 1, text);
      ParcelReader.writeParcelable(parcel, 2, details, flags);
      ParcelReader.finishObjectHeader(parcel, headerPosition);
   }

   private TextPayload() {
   }
}
