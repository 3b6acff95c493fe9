package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/** Stands in for Guava's ByteStreams: readFully. */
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
}
