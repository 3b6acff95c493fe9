/*
 * Creator shared by several parcelables, where kind picks the type in both createFromParcel and
 * newArray: 0 EmptyParcel, 1 RequestParcel, 3 EmptyParcelable, 11 AdvertisingOptions, 13
 * DiscoveryOptions, 16 RangingData. Every other kind, including the 2 that StringParcel uses,
 * yields StringParcel. Kinds 0 and 1 and the default read a leading int size, then read fields in
 * writer order until that size is used up. Kinds 3, 11, 13 and 16 use ParcelHelper's format of an
 * object header plus one header per field.
 */
package unnamed;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

final class ParcelCreator implements Parcelable.Creator {
    /**
     * Fixed at construction. Any new kind must be added to both switches, or newArray and
     * createFromParcel will disagree.
     */
    private final int kind;

    public ParcelCreator(int i) {
        this.kind = i;
    }

    // Each parcelable is prefixed with its size; the position is always moved past it, skipping unknown trailing fields.
    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0:
                EmptyParcel emptyParcel = new EmptyParcel();
                int dataPosition = parcel.dataPosition();
                int readInt = parcel.readInt();
                try {
                    // The size includes its own 4-byte int, so any value below 4 cannot describe a
                    // valid object.
                    if (readInt < 4) {
                        throw new BadParcelableException("Parcelable too small");
                    }
                } finally {
                    // Guards dataPosition + readInt against int overflow before seeking. Because
                    // this runs in finally, an exception here replaces the "too small" one. A size
                    // of -1 makes Integer.MAX_VALUE - readInt wrap to Integer.MIN_VALUE, which
                    // takes this branch.
                    if (dataPosition > Integer.MAX_VALUE - readInt) {
                        throw new BadParcelableException("Overflow in the size of parcelable");
                    }
                    // Seeking to start plus size leaves the parcel just past this object: a start
                    // of 100 with a size of 4 ends at 104.
                    parcel.setDataPosition(dataPosition + readInt);
                }
                return emptyParcel;
            case 1:
                RequestParcel requestParcel = new RequestParcel();
                int dataPosition2 = parcel.dataPosition();
                int readInt2 = parcel.readInt();
                try {
                    if (readInt2 < 4) {
                        throw new BadParcelableException("Parcelable too small");
                    }
                    // Each field is read only while the bytes consumed since the start are below
                    // the declared size. A shorter payload therefore leaves the remaining fields
                    // at their defaults (ids and token null, mode 1), and a size of 4 reads
                    // nothing. The order must match RequestParcel.writeToParcel: int array, then
                    // binder, then int.
                    if (parcel.dataPosition() - dataPosition2 < readInt2) {
                        requestParcel.ids = parcel.createIntArray();
                        if (parcel.dataPosition() - dataPosition2 < readInt2) {
                            requestParcel.token = parcel.readStrongBinder();
                            if (parcel.dataPosition() - dataPosition2 < readInt2) {
                                requestParcel.mode = parcel.readInt();
                            }
                        }
                    }
                } finally {
                    if (dataPosition2 > Integer.MAX_VALUE - readInt2) {
                        throw new BadParcelableException("Overflow in the size of parcelable");
                    }
                    parcel.setDataPosition(dataPosition2 + readInt2);
                }
                return requestParcel;
            case 3:
                // A safe-parcel object with no fields; any field in it is skipped.
                int end = ParcelHelper.validateObjectHeader(parcel);
                while (parcel.dataPosition() < end) {
                    ParcelHelper.skipUnknownField(parcel, parcel.readInt());
                }
                ParcelHelper.ensureAtEnd(parcel, end);
                return new EmptyParcelable();
            case 11: {
                // AdvertisingOptions: fields 1 mode, 2 device name, 3 plaintext-name flag, 4 pin flag.
                int objectEnd = ParcelHelper.readHeaderEnd(parcel);
                int mode = 0;
                String name = null;
                boolean plaintextName = false;
                boolean pinEnabled = false;
                // Fields may arrive in any order because each header's id picks the target. A
                // repeated id overwrites the earlier value, and absent ids keep 0, null or false.
                while (parcel.dataPosition() < objectEnd) {
                    int header = parcel.readInt();
                    switch (ParcelHelper.getFieldId(header)) {
                        case 1: mode = ParcelHelper.readInt(parcel, header); break;
                        case 2: name = ParcelHelper.readString(parcel, header); break;
                        case 3: plaintextName = ParcelHelper.readBoolean(parcel, header); break;
                        case 4: pinEnabled = ParcelHelper.readBoolean(parcel, header); break;
                        default: ParcelHelper.skipUnknownField(parcel, header); break;
                    }
                }
                ParcelHelper.ensureAtEnd(parcel, objectEnd);
                return new AdvertisingOptions(mode, name, plaintextName, pinEnabled);
            }
            case 13: {
                // DiscoveryOptions: fields 1 mode, 2 QR-code session flag, 3 gesture flag, 4 device name.
                int objectEnd = ParcelHelper.readHeaderEnd(parcel);
                int mode = 0;
                boolean qrCodeSession = false;
                boolean gestureEnabled = false;
                String name = null;
                // Same loop as for AdvertisingOptions: unknown ids are skipped and repeated ids
                // overwrite earlier values.
                while (parcel.dataPosition() < objectEnd) {
                    int header = parcel.readInt();
                    switch (ParcelHelper.getFieldId(header)) {
                        case 1: mode = ParcelHelper.readInt(parcel, header); break;
                        case 2: qrCodeSession = ParcelHelper.readBoolean(parcel, header); break;
                        case 3: gestureEnabled = ParcelHelper.readBoolean(parcel, header); break;
                        case 4: name = ParcelHelper.readString(parcel, header); break;
                        default: ParcelHelper.skipUnknownField(parcel, header); break;
                    }
                }
                ParcelHelper.ensureAtEnd(parcel, objectEnd);
                return new DiscoveryOptions(mode, qrCodeSession, gestureEnabled, name);
            }
            case 16: {
                // RangingData: fields 1 distance, 2 azimuth, 3 polar angle, 4 azimuth validity.
                int objectEnd = ParcelHelper.readHeaderEnd(parcel);
                int distance = 0;
                int azimuth = 0;
                int polar = 0;
                boolean azimuthValid = false;
                while (parcel.dataPosition() < objectEnd) {
                    int header = parcel.readInt();
                    switch (ParcelHelper.getFieldId(header)) {
                        case 1: distance = ParcelHelper.readInt(parcel, header); break;
                        case 2: azimuth = ParcelHelper.readInt(parcel, header); break;
                        case 3: polar = ParcelHelper.readInt(parcel, header); break;
                        case 4: azimuthValid = ParcelHelper.readBoolean(parcel, header); break;
                        default: ParcelHelper.skipUnknownField(parcel, header); break;
                    }
                }
                ParcelHelper.ensureAtEnd(parcel, objectEnd);
                return new RangingData(distance, azimuth, polar, azimuthValid);
            }
            default:
                StringParcel stringParcel = new StringParcel();
                int dataPosition3 = parcel.dataPosition();
                int readInt3 = parcel.readInt();
                try {
                    if (readInt3 < 4) {
                        throw new BadParcelableException("Parcelable too small");
                    }
                    // The label is read only if the declared size leaves room after the size int,
                    // so a size of 4 leaves label null.
                    if (parcel.dataPosition() - dataPosition3 < readInt3) {
                        stringParcel.label = parcel.readString();
                    }
                } finally {
                    if (dataPosition3 > Integer.MAX_VALUE - readInt3) {
                        throw new BadParcelableException("Overflow in the size of parcelable");
                    }
                    parcel.setDataPosition(dataPosition3 + readInt3);
                }
                return stringParcel;
        }
    }

    @Override
    public final Object[] newArray(int i) {
        // Must mirror the kinds in createFromParcel; unmatched kinds also get StringParcel arrays
        // here.
        switch (this.kind) {
            case 0:
                return new EmptyParcel[i];
            case 1:
                return new RequestParcel[i];
            case 3:
                return new EmptyParcelable[i];
            case 11:
                return new AdvertisingOptions[i];
            case 13:
                return new DiscoveryOptions[i];
            case 16:
                return new RangingData[i];
            default:
                return new StringParcel[i];
        }
    }
}
