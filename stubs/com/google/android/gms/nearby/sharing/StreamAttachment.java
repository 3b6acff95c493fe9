package com.google.android.gms.nearby.sharing;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.concurrent.atomic.AtomicInteger;

import unnamed.SafeParcel;

/**
 * Stands in for Google Play services' StreamAttachment: the state {@code d} that the app's stream
 * descriptors report to through {@code b(d, state)} when they close (0 read side, 2 write side).
 * Safe-parcel field 1 is the state.
 */
public final class StreamAttachment extends Attachment {
    public final AtomicInteger d;

    public StreamAttachment(int state) {
        this.d = new AtomicInteger(state);
    }

    public static void b(AtomicInteger state, int newState) {
        state.set(newState);
    }

    @Override
    public long a() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcel.beginObjectHeader(parcel);
        SafeParcel.writeInt(parcel, 1, d.get());
        SafeParcel.finishObjectHeader(parcel, start);
    }

    public static final Parcelable.Creator<StreamAttachment> CREATOR = new Parcelable.Creator<StreamAttachment>() {
        @Override
        public StreamAttachment createFromParcel(Parcel parcel) {
            int end = SafeParcel.readObjectHeader(parcel);
            int state = 0;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                if (SafeParcel.getFieldId(header) == 1) {
                    state = SafeParcel.readInt(parcel, header);
                } else {
                    SafeParcel.skipUnknownField(parcel, header);
                }
            }
            SafeParcel.ensureAtEnd(parcel, end);
            return new StreamAttachment(state);
        }

        @Override
        public StreamAttachment[] newArray(int size) {
            return new StreamAttachment[size];
        }
    };
}
