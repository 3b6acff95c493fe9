package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Stands in for Guava's ByteStreams: readFully, and copy ({@link cgf}) under its name d. */
public final class crs {

    private crs() {
    }

    public static void a(InputStream in, byte[] bytes) throws IOException {
        int offset = 0;
        while (offset < bytes.length) {
            int read = in.read(bytes, offset, bytes.length - offset);
            if (read < 0) {
                throw new EOFException("reached end of stream after reading " + offset + " bytes; " + bytes.length + " bytes expected");
            }
            offset += read;
        }
    }

    public static long d(InputStream in, OutputStream out) throws IOException {
        return cgf.d(in, out);
    }
}
