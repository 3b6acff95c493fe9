package com.google.android.gms.nearby.internal.connection;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.IOException;

import unnamed.ParcelFileByteArrayCreator;
import unnamed.SafeParcel;

/**
 * Stands in for Google Play services' ParcelByteArray: bytes {@code a} that travel through a pipe
 * {@code b} (safe-parcel field 1; a 4-byte big-endian length, then the bytes), read back by the
 * app's ParcelFileByteArrayCreator. Only the members the app calls.
 */
public final class ParcelByteArray implements Parcelable {
    public byte[] a;
    public ParcelFileDescriptor b;

    public ParcelByteArray() {
    }

    public ParcelByteArray(ParcelFileDescriptor descriptor) {
        this.b = descriptor;
    }

    /** Closes quietly. */
    public static void a(Closeable closeable) {
        try {
            closeable.close();
        } catch (IOException ignored) {
            // Nothing is left to release.
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ParcelFileDescriptor descriptor = b;
        if (descriptor == null && a != null) {
            ParcelFileDescriptor[] pipe;
            try {
                pipe = ParcelFileDescriptor.createPipe();
            } catch (IOException e) {
                throw new IllegalStateException("Could not create a pipe", e);
            }
            byte[] bytes = a;
            new Thread(() -> {
                DataOutputStream out = new DataOutputStream(new ParcelFileDescriptor.AutoCloseOutputStream(pipe[1]));
                try {
                    out.writeInt(bytes.length);
                    out.write(bytes);
                } catch (IOException ignored) {
                    // The reader went away.
                } finally {
                    a(out);
                }
            }).start();
            descriptor = pipe[0];
        }
        int start = SafeParcel.beginObjectHeader(parcel);
        SafeParcel.writeParcelable(parcel, 1, descriptor, flags);
        SafeParcel.finishObjectHeader(parcel, start);
        if (descriptor != b) {
            // The parcel holds its own copy of the pipe's read end.
            a(descriptor);
        }
    }

    public static final Parcelable.Creator<ParcelByteArray> CREATOR = new ParcelFileByteArrayCreator();
}
