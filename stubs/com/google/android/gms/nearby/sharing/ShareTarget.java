package com.google.android.gms.nearby.sharing;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import unnamed.SafeParcel;

/**
 * Stands in for Google Play services' ShareTarget, the peer or transfer the sharing host and this
 * app talk about: only the members the app calls. The constructor takes the 31 values
 * ShareTargetBuilder passes; those the app never sets or reads (always null, false or 0 there)
 * are not kept. Safe-parcel field numbers are the constructor positions of the kept values.
 */
public final class ShareTarget implements Parcelable {
    /** The id; Kotlin callers read it as {@code a}, the Java ones as {@code a_2}. */
    public final long a;
    public final long a_2;
    public final String deviceName;
    public final int type;
    public final Bundle extras;
    public final List fileAttachments;
    public final List textAttachments;
    public final List folderAttachments;
    /** True for an incoming transfer. */
    public final boolean f;
    public final List attachmentIds;
    public final int status;
    public final List attachmentStates;
    public final int maxLength;
    public final List deviceTypes;
    public final List deviceCapabilities;

    public ShareTarget(long id, String deviceName, Object ignored3, int type, Bundle extras, List fileAttachments,
            List textAttachments, List folderAttachments, boolean isIncoming, Object ignored10, boolean ignored11,
            Object ignored12, Object ignored13, boolean ignored14, Object ignored15, List attachmentIds, int status,
            boolean ignored18, List attachmentStates, int ignored20, Object ignored21, boolean ignored22, int ignored23,
            Object ignored24, int maxLength, List deviceTypes, boolean ignored27, List deviceCapabilities,
            boolean ignored29, boolean ignored30, boolean ignored31) {
        this.a = id;
        this.a_2 = id;
        this.deviceName = deviceName;
        this.type = type;
        this.extras = extras;
        this.fileAttachments = fileAttachments;
        this.textAttachments = textAttachments;
        this.folderAttachments = folderAttachments;
        this.f = isIncoming;
        this.attachmentIds = attachmentIds;
        this.status = status;
        this.attachmentStates = attachmentStates;
        this.maxLength = maxLength;
        this.deviceTypes = deviceTypes;
        this.deviceCapabilities = deviceCapabilities;
    }

    /** Adds a file attachment. */
    public void i(FileAttachment attachment) {
        fileAttachments.add(attachment);
    }

    /** Adds a folder attachment. */
    public void j(FolderAttachment attachment) {
        folderAttachments.add(attachment);
    }

    /** Adds a text attachment. */
    public void k(TextAttachment attachment) {
        textAttachments.add(attachment);
    }

    /** Targets are the same target when their ids are. */
    @Override
    public boolean equals(Object other) {
        return other instanceof ShareTarget && ((ShareTarget) other).a == a;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(a);
    }

    @Override
    public String toString() {
        return "ShareTarget{id=" + a + ", deviceName=" + deviceName + ", incoming=" + f + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Only the kept values go into the parcel, so field numbers 3, 10 to 15, 18, 20 to 24, 27
        // and 29 to 31 are never written, whereas the real class parcels every value its
        // constructor takes.
        int start = SafeParcel.beginObjectHeader(parcel);
        SafeParcel.writeLong(parcel, 1, a);
        SafeParcel.writeString(parcel, 2, deviceName);
        SafeParcel.writeInt(parcel, 4, type);
        SafeParcel.writeBundle(parcel, 5, extras);
        SafeParcel.writeTypedList(parcel, 6, fileAttachments);
        SafeParcel.writeTypedList(parcel, 7, textAttachments);
        SafeParcel.writeTypedList(parcel, 8, folderAttachments);
        SafeParcel.writeBoolean(parcel, 9, f);
        writePlainList(parcel, 16, attachmentIds);
        SafeParcel.writeInt(parcel, 17, status);
        writePlainList(parcel, 19, attachmentStates);
        SafeParcel.writeInt(parcel, 25, maxLength);
        writePlainList(parcel, 26, deviceTypes);
        writePlainList(parcel, 28, deviceCapabilities);
        SafeParcel.finishObjectHeader(parcel, start);
    }

    /** A list of plain values (boxed numbers, strings), read back with SafeParcel.readList. */
    static void writePlainList(Parcel parcel, int id, List list) {
        if (list != null) {
            int start = SafeParcel.beginObjectHeader(parcel, id);
            parcel.writeList(list);
            SafeParcel.finishObjectHeader(parcel, start);
        }
    }

    static ArrayList orEmpty(ArrayList list) {
        return list != null ? list : new ArrayList();
    }

    public static final Parcelable.Creator<ShareTarget> CREATOR = new Parcelable.Creator<ShareTarget>() {
        @Override
        public ShareTarget createFromParcel(Parcel parcel) {
            int end = SafeParcel.readObjectHeader(parcel);
            long id = 0;
            String deviceName = null;
            int type = 0;
            Bundle extras = null;
            ArrayList files = null;
            ArrayList texts = null;
            ArrayList folders = null;
            boolean incoming = false;
            ArrayList attachmentIds = null;
            int status = 0;
            ArrayList attachmentStates = null;
            int maxLength = 0;
            ArrayList deviceTypes = null;
            ArrayList deviceCapabilities = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch (SafeParcel.getFieldId(header)) {
                    case 1: id = SafeParcel.readLong(parcel, header); break;
                    case 2: deviceName = SafeParcel.readString(parcel, header); break;
                    case 4: type = SafeParcel.readInt(parcel, header); break;
                    case 5: extras = SafeParcel.readBundle(parcel, header); break;
                    case 6: files = SafeParcel.readTypedList(parcel, header, FileAttachment.CREATOR); break;
                    case 7: texts = SafeParcel.readTypedList(parcel, header, TextAttachment.CREATOR); break;
                    case 8: folders = SafeParcel.readTypedList(parcel, header, FolderAttachment.CREATOR); break;
                    case 9: incoming = SafeParcel.readBoolean(parcel, header); break;
                    case 16: attachmentIds = SafeParcel.readList(parcel, header); break;
                    case 17: status = SafeParcel.readInt(parcel, header); break;
                    case 19: attachmentStates = SafeParcel.readList(parcel, header); break;
                    case 25: maxLength = SafeParcel.readInt(parcel, header); break;
                    case 26: deviceTypes = SafeParcel.readList(parcel, header); break;
                    case 28: deviceCapabilities = SafeParcel.readList(parcel, header); break;
                    default: SafeParcel.skipUnknownField(parcel, header); break;
                }
            }
            SafeParcel.ensureAtEnd(parcel, end);
            // Values under the field numbers this stub does not keep were skipped in the loop
            // above. A parcel that carries them from the real class therefore comes back here with
            // null, false or 0 in those positions.
            return new ShareTarget(id, deviceName, null, type, extras, orEmpty(files), orEmpty(texts), orEmpty(folders),
                    incoming, null, false, null, null, false, null, orEmpty(attachmentIds), status, false,
                    orEmpty(attachmentStates), 0, null, false, 0, null, maxLength, orEmpty(deviceTypes), false,
                    orEmpty(deviceCapabilities), false, false, false);
        }

        @Override
        public ShareTarget[] newArray(int size) {
            return new ShareTarget[size];
        }
    };
}
