/*
 * Status is kept in both a and status from one argument. Progress is written as field 2 under its
 * own header around one raw float, and fields 11, 12 and 22 are left out when their values are
 * null. Paths must be an ArrayList of Uri for the cast at field 20. b returns the status as its
 * bare number, and toString shows only status, progress and the final flag.
 */
package com.google.android.gms.nearby.sharing;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import unnamed.SafeParcel;
import unnamed.TransferMetadataCreator;

/**
 * Stands in for Google Play services' TransferMetadata, a transfer's state as the app reports it
 * to the sharing host. The constructor and the layout are the ones the app's
 * TransferMetadataCreator reads (fields 1 to 22 in constructor order); the members the app reads
 * are the status {@code a} (also {@code status}), the final flag {@code e} (also
 * {@code isTerminal()}), the time {@code h} and the flag {@code m}.
 */
public final class TransferMetadata implements Parcelable {
    public final int a;
    public final int status;
    private final float progress;
    private final String message;
    private final boolean encrypted;
    public final boolean e;
    private final int detail;
    private final int max;
    public final long h;
    private final boolean completed;
    private final int reason;
    private final Collection progressTimestamps;
    private final Long completedAt;
    public final boolean m;
    private final int width;
    private final int height;
    private final int priority;
    private final int limit;
    private final int remaining;
    private final long duration;
    private final List paths;
    private final int version;
    private final int[] codes;

    public TransferMetadata(int status, float progress, String message, boolean encrypted, boolean isFinal,
            int detail, int max, long timestamp, boolean completed, int reason, Collection progressTimestamps,
            Long completedAt, boolean muted, int width, int height, int priority, int limit, int remaining,
            long duration, List paths, int version, int[] codes) {
        this.a = status;
        this.status = status;
        this.progress = progress;
        this.message = message;
        this.encrypted = encrypted;
        this.e = isFinal;
        this.detail = detail;
        this.max = max;
        this.h = timestamp;
        this.completed = completed;
        this.reason = reason;
        this.progressTimestamps = progressTimestamps;
        this.completedAt = completedAt;
        this.m = muted;
        this.width = width;
        this.height = height;
        this.priority = priority;
        this.limit = limit;
        this.remaining = remaining;
        this.duration = duration;
        this.paths = paths;
        this.version = version;
        this.codes = codes;
    }

    /** The status's name in logs. */
    public static String b(int status) {
        return String.valueOf(status);
    }

    public boolean isTerminal() {
        return e;
    }

    @Override
    public String toString() {
        return "TransferMetadata{status=" + a + ", progress=" + progress + ", final=" + e + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcel.beginObjectHeader(parcel);
        SafeParcel.writeInt(parcel, 1, a);
        int field = SafeParcel.beginObjectHeader(parcel, 2);
        parcel.writeFloat(progress);
        SafeParcel.finishObjectHeader(parcel, field);
        SafeParcel.writeString(parcel, 3, message);
        SafeParcel.writeBoolean(parcel, 4, encrypted);
        SafeParcel.writeBoolean(parcel, 5, e);
        SafeParcel.writeInt(parcel, 6, detail);
        SafeParcel.writeInt(parcel, 7, max);
        SafeParcel.writeLong(parcel, 8, h);
        SafeParcel.writeBoolean(parcel, 9, completed);
        SafeParcel.writeInt(parcel, 10, reason);
        if (progressTimestamps != null) {
            field = SafeParcel.beginObjectHeader(parcel, 11);
            parcel.writeInt(progressTimestamps.size());
            for (Object timestamp : progressTimestamps) {
                parcel.writeLong((Long) timestamp);
            }
            SafeParcel.finishObjectHeader(parcel, field);
        }
        if (completedAt != null) {
            SafeParcel.writeLong(parcel, 12, completedAt);
        }
        SafeParcel.writeBoolean(parcel, 13, m);
        SafeParcel.writeInt(parcel, 14, width);
        SafeParcel.writeInt(parcel, 15, height);
        SafeParcel.writeInt(parcel, 16, priority);
        SafeParcel.writeInt(parcel, 17, limit);
        SafeParcel.writeInt(parcel, 18, remaining);
        SafeParcel.writeLong(parcel, 19, duration);
        SafeParcel.writeTypedList(parcel, 20, (ArrayList<Uri>) paths);
        SafeParcel.writeInt(parcel, 21, version);
        if (codes != null) {
            field = SafeParcel.beginObjectHeader(parcel, 22);
            parcel.writeIntArray(codes);
            SafeParcel.finishObjectHeader(parcel, field);
        }
        SafeParcel.finishObjectHeader(parcel, start);
    }

    public static final Parcelable.Creator<TransferMetadata> CREATOR = new TransferMetadataCreator();
}
