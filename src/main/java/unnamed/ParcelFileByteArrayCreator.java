/*
 * Extends the base creator. After the descriptor has been read, it pulls a length-prefixed block
 * of bytes from that descriptor and stores it in the result's field a. Without a descriptor, the
 * object is returned as the base creator built it.
 */
package unnamed;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;

import com.google.android.gms.nearby.internal.connection.ParcelByteArray;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;

public final class ParcelFileByteArrayCreator extends ParcelByteArrayCreator {
    @Override
    public final ParcelByteArray createFromParcel(Parcel source) {
        ParcelByteArray parcelByteArray = super.createFromParcel(source);
        ParcelFileDescriptor fd = parcelByteArray.b;

        if (fd != null) {
            DataInputStream inputStream = new DataInputStream(
                    new ParcelFileDescriptor.AutoCloseInputStream(fd)
            );

            try {
                // DataInputStream.readInt takes four big-endian bytes as the length, and then
                // exactly that many bytes follow.
                byte[] bytes = readBytes(inputStream, inputStream.readInt());

                parcelByteArray.a = bytes;
            } catch (IOException e) {
                // I/O failures, including a stream that ends early, are rethrown unchecked, so
                // createFromParcel keeps the Creator signature.
                throw new IllegalStateException("Could not read from parcel file descriptor", e);
            } finally {
                // The finally block runs on both success and failure.
                ParcelByteArray.a(inputStream);
            }
        }

        return parcelByteArray;
    }

    private static byte[] readBytes(DataInputStream in, int length) throws IOException {
        if (length < 0) {
            throw new IOException("Invalid byte array length: " + length);
        }
        byte[] buffer = new byte[8192];
        // Starting capacity is capped at 8192, so a large declared length does not allocate before
        // the data has arrived. A length of 0 returns an empty array without reading.
        ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(length, buffer.length));
        int remaining = length;
        while (remaining > 0) {
            // A read may return fewer bytes than asked. For a length of 20000 with full reads, the
            // loop takes 8192, 8192 and then 3616.
            int n = in.read(buffer, 0, Math.min(remaining, buffer.length));
            // -1 means end of stream, so a short stream fails here instead of looping forever.
            if (n < 0) {
                throw new EOFException("Unexpected end of stream");
            }
            out.write(buffer, 0, n);
            remaining -= n;
        }
        return out.toByteArray();
    }
}
