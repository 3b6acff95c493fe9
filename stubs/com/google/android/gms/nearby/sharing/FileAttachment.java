/*
 * writeToParcel frames the eleven fields with SafeParcel under their numbers, and the creator
 * reads them back in any order, stepping over unknown ids and leaving absent ones zero, null or
 * false before it calls the constructor; the other methods only read the fields set there.
 */
package com.google.android.gms.nearby.sharing;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import unnamed.SafeParcel;

/**
 * Stands in for Google Play services' FileAttachment: the constructor FileAttachmentBuilder calls
 * and the fields the app reads, lettered in constructor order (the name is {@code a_2}). Each is
 * safe-parcel field 1 to 11 in that order.
 */
public final class FileAttachment extends Attachment {
    public final String a_2;
    public final int b;
    public final long c;
    public final Uri d;
    public final Bundle e;
    public final String f;
    public final long g;
    public final String h;
    public final long i;
    public final long j;
    public final boolean k;

    public FileAttachment(String name, int type, long size, Uri uri, Bundle extras, String mimeType, long offset,
            String path, long existingSize, long totalBytes, boolean isDirectory) {
        this.a_2 = name;
        this.b = type;
        this.c = size;
        this.d = uri;
        this.e = extras;
        this.f = mimeType;
        this.g = offset;
        this.h = path;
        this.i = existingSize;
        this.j = totalBytes;
        this.k = isDirectory;
    }

    @Override
    public long a() {
        return c;
    }

    /** The type, as the archive extractor reads it. */
    public int getType() {
        return b;
    }

    /** The path of the folder the file sits in ({@code h}), as the archive extractor reads it. */
    public String getParentFolder() {
        return h;
    }

    /** A builder holding this attachment's fields (toBuilder), for a copy with some changed. */
    public unnamed.FileAttachmentBuilder c() {
        unnamed.FileAttachmentBuilder builder = new unnamed.FileAttachmentBuilder(a_2);
        builder.type = b;
        builder.size = c;
        builder.uri = d;
        builder.mimeType = f;
        builder.offset = g;
        builder.fileName = h;
        builder.existingSize = i;
        builder.totalBytes = j;
        builder.isDirectory = k;
        return builder;
    }

    /** The name as the Kotlin callers read it ({@code attachment.a}). */
    public String getA() {
        return a_2;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcel.beginObjectHeader(parcel);
        SafeParcel.writeString(parcel, 1, a_2);
        SafeParcel.writeInt(parcel, 2, b);
        SafeParcel.writeLong(parcel, 3, c);
        SafeParcel.writeParcelable(parcel, 4, d, flags);
        SafeParcel.writeBundle(parcel, 5, e);
        SafeParcel.writeString(parcel, 6, f);
        SafeParcel.writeLong(parcel, 7, g);
        SafeParcel.writeString(parcel, 8, h);
        SafeParcel.writeLong(parcel, 9, i);
        SafeParcel.writeLong(parcel, 10, j);
        SafeParcel.writeBoolean(parcel, 11, k);
        SafeParcel.finishObjectHeader(parcel, start);
    }

    public static final Parcelable.Creator<FileAttachment> CREATOR = new Parcelable.Creator<FileAttachment>() {
        @Override
        public FileAttachment createFromParcel(Parcel parcel) {
            int end = SafeParcel.readObjectHeader(parcel);
            String name = null;
            int type = 0;
            long size = 0;
            Uri uri = null;
            Bundle extras = null;
            String mimeType = null;
            long offset = 0;
            String path = null;
            long existingSize = 0;
            long totalBytes = 0;
            boolean isDirectory = false;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch (SafeParcel.getFieldId(header)) {
                    case 1: name = SafeParcel.readString(parcel, header); break;
                    case 2: type = SafeParcel.readInt(parcel, header); break;
                    case 3: size = SafeParcel.readLong(parcel, header); break;
                    case 4: uri = SafeParcel.readParcelable(parcel, header, Uri.CREATOR); break;
                    case 5: extras = SafeParcel.readBundle(parcel, header); break;
                    case 6: mimeType = SafeParcel.readString(parcel, header); break;
                    case 7: offset = SafeParcel.readLong(parcel, header); break;
                    case 8: path = SafeParcel.readString(parcel, header); break;
                    case 9: existingSize = SafeParcel.readLong(parcel, header); break;
                    case 10: totalBytes = SafeParcel.readLong(parcel, header); break;
                    case 11: isDirectory = SafeParcel.readBoolean(parcel, header); break;
                    default: SafeParcel.skipUnknownField(parcel, header); break;
                }
            }
            SafeParcel.ensureAtEnd(parcel, end);
            return new FileAttachment(name, type, size, uri, extras, mimeType, offset, path, existingSize, totalBytes,
                    isDirectory);
        }

        @Override
        public FileAttachment[] newArray(int size) {
            return new FileAttachment[size];
        }
    };
}
