/*
 * Rebuilds a ParcelByteArray from a header-framed Parcel object. It keeps only field 1, read as a
 * ParcelFileDescriptor, and skips every other field. Subclasses call this and then work on the
 * descriptor it returns.
 */
package unnamed;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.nearby.internal.connection.ParcelByteArray;

public class ParcelByteArrayCreator implements Parcelable.Creator {
    @Override
    public ParcelByteArray createFromParcel(Parcel parcel) {
        // The returned value is the end position of the object, and the loop reads field headers
        // until dataPosition reaches it.
        int parcelableSize = ParcelHelper.validateObjectHeader(parcel);
        ParcelFileDescriptor b = null;

        while (parcel.dataPosition() < parcelableSize) {
            int readSize = parcel.readInt();
            // The cast keeps the low 16 bits as the field id. A header int of 0x00040001 gives id
            // 1.
            char field = (char) readSize;
            if (field != 1) {
                // Unknown ids are skipped by their encoded size, so extra fields do not derail
                // reading.
                ParcelHelper.skipUnknownField(parcel, readSize);
            } else {
                b = (ParcelFileDescriptor) ParcelHelper.createParcelable(parcel, readSize, ParcelFileDescriptor.CREATOR);
            }
        }

        ParcelHelper.ensureAtEnd(parcel, parcelableSize);
        // If field 1 never appears, the ParcelByteArray is built with a null descriptor.
        return new ParcelByteArray(b);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelByteArray[size];
    }
}
