package unnamed;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

final class ParcelCreator implements Parcelable.Creator {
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
                    if (readInt < 4) {
                        throw new BadParcelableException("Parcelable too small");
                    }
                } finally {
                    if (dataPosition > Integer.MAX_VALUE - readInt) {
                        throw new BadParcelableException("Overflow in the size of parcelable");
                    }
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
            default:
                StringParcel stringParcel = new StringParcel();
                int dataPosition3 = parcel.dataPosition();
                int readInt3 = parcel.readInt();
                try {
                    if (readInt3 < 4) {
                        throw new BadParcelableException("Parcelable too small");
                    }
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
        switch (this.kind) {
            case 0:
                return new EmptyParcel[i];
            case 1:
                return new RequestParcel[i];
            case 3:
                return new EmptyParcelable[i];
            default:
                return new StringParcel[i];
        }
    }
}
