/*
 * writeToParcel frames fields 1 to 3 with SafeParcel, and the creator reads them back in any
 * order, stepping over other ids and leaving absent ones 0 or null.
 */
package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import unnamed.SafeParcel;

/**
 * Stands in for Google Play services' Status: the result code (0 succeeds, above 0 fails) that
 * the sharing host and this app send each other through IStatusCallback, with its optional
 * message. Only the members the app calls; safe-parcel fields 1 code, 2 message, 3 pending intent.
 */
public final class Status implements Parcelable {
    /** The failure the binder answers when an operation could not reach its listener. */
    public static final Status c = new Status(13);

    public final int f;
    public final String g;
    public final PendingIntent h;

    public Status(int statusCode) {
        this(statusCode, null, null, null);
    }

    /**
     * The resolution argument is dropped and never parcelled in this stub, unlike Play services'
     * Status, which keeps and parcels its ConnectionResult.
     */
    public Status(int statusCode, String statusMessage, PendingIntent pendingIntent, Parcelable resolution) {
        this.f = statusCode;
        this.g = statusMessage;
        this.h = pendingIntent;
    }

    public boolean b() {
        return f <= 0;
    }

    public boolean isSuccess() {
        return b();
    }

    public int getStatusCode() {
        return f;
    }

    @Override
    public String toString() {
        return "Status{statusCode=" + f + ", resolution=" + h + "}";
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Status && ((Status) other).f == f
                && java.util.Objects.equals(((Status) other).g, g) && java.util.Objects.equals(((Status) other).h, h);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(f, g, h);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcel.beginObjectHeader(parcel);
        SafeParcel.writeInt(parcel, 1, f);
        SafeParcel.writeString(parcel, 2, g);
        SafeParcel.writeParcelable(parcel, 3, h, flags);
        SafeParcel.finishObjectHeader(parcel, start);
    }

    public static final Parcelable.Creator<Status> CREATOR = new Parcelable.Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel parcel) {
            int end = SafeParcel.readObjectHeader(parcel);
            int code = 0;
            String message = null;
            PendingIntent pendingIntent = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch (SafeParcel.getFieldId(header)) {
                    case 1: code = SafeParcel.readInt(parcel, header); break;
                    case 2: message = SafeParcel.readString(parcel, header); break;
                    case 3: pendingIntent = SafeParcel.readParcelable(parcel, header, PendingIntent.CREATOR); break;
                    default: SafeParcel.skipUnknownField(parcel, header); break;
                }
            }
            SafeParcel.ensureAtEnd(parcel, end);
            return new Status(code, message, pendingIntent, null);
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };
}
