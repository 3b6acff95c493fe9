/*
 * The creator reads the three parcelled fields in any order, skips other ids, leaves absent ones 0
 * or null, and passes null for the constructor's third argument, which is not stored.
 */
package com.google.android.gms.nearby.sharing;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.SafeParcel;

/**
 * Stands in for Google Play services' FolderAttachment: the constructor ShareRequestHandler calls
 * (id, name, an unused null, size) and what the app reads: the name {@code b}, the id
 * {@code b()} and the name {@code c()}. Safe-parcel fields 1 id, 2 name, 4 size.
 */
public final class FolderAttachment extends Attachment {
    private final long id;
    public final String b;
    private final long size;

    public FolderAttachment(long id, String name, Object ignored, long size) {
        this.id = id;
        this.b = name;
        this.size = size;
    }

    @Override
    public long a() {
        return size;
    }

    public long b() {
        return id;
    }

    public String c() {
        return b;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcel.beginObjectHeader(parcel);
        SafeParcel.writeLong(parcel, 1, id);
        SafeParcel.writeString(parcel, 2, b);
        SafeParcel.writeLong(parcel, 4, size);
        SafeParcel.finishObjectHeader(parcel, start);
    }

    public static final Parcelable.Creator<FolderAttachment> CREATOR = new Parcelable.Creator<FolderAttachment>() {
        @Override
        public FolderAttachment createFromParcel(Parcel parcel) {
            int end = SafeParcel.readObjectHeader(parcel);
            long id = 0;
            String name = null;
            long size = 0;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch (SafeParcel.getFieldId(header)) {
                    case 1: id = SafeParcel.readLong(parcel, header); break;
                    case 2: name = SafeParcel.readString(parcel, header); break;
                    case 4: size = SafeParcel.readLong(parcel, header); break;
                    default: SafeParcel.skipUnknownField(parcel, header); break;
                }
            }
            SafeParcel.ensureAtEnd(parcel, end);
            return new FolderAttachment(id, name, null, size);
        }

        @Override
        public FolderAttachment[] newArray(int size) {
            return new FolderAttachment[size];
        }
    };
}
