/*
 * The text is kept twice, and the size a() reports is its character count, 0 for null; reading
 * skips every field but 1 and 2, so a missing type reads as 0.
 */
package com.google.android.gms.nearby.sharing;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.SafeParcel;

/**
 * Stands in for Google Play services' TextAttachment: the text (read as {@code a} and
 * {@code a_2}) and its type {@code b} (1 is a link). Safe-parcel fields 1 text, 2 type.
 */
public final class TextAttachment extends Attachment {
    public final String a;
    public final String a_2;
    public final int b;

    public TextAttachment(String text, int type) {
        this.a = text;
        this.a_2 = text;
        this.b = type;
    }

    @Override
    public long a() {
        return a == null ? 0 : a.length();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcel.beginObjectHeader(parcel);
        SafeParcel.writeString(parcel, 1, a);
        SafeParcel.writeInt(parcel, 2, b);
        SafeParcel.finishObjectHeader(parcel, start);
    }

    public static final Parcelable.Creator<TextAttachment> CREATOR = new Parcelable.Creator<TextAttachment>() {
        @Override
        public TextAttachment createFromParcel(Parcel parcel) {
            int end = SafeParcel.readObjectHeader(parcel);
            String text = null;
            int type = 0;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch (SafeParcel.getFieldId(header)) {
                    case 1: text = SafeParcel.readString(parcel, header); break;
                    case 2: type = SafeParcel.readInt(parcel, header); break;
                    default: SafeParcel.skipUnknownField(parcel, header); break;
                }
            }
            SafeParcel.ensureAtEnd(parcel, end);
            return new TextAttachment(text, type);
        }

        @Override
        public TextAttachment[] newArray(int size) {
            return new TextAttachment[size];
        }
    };
}
