package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stands in for Guava's ByteStreams: skip is skipFully, copy and readFully as there. Only the
 * members called.
 */
public final class StreamUtil {
  private StreamUtil() {}

  public static void skip(InputStream in, long count) throws IOException {
    while (count > 0) {
      long skipped = in.skip(count);
      if (skipped <= 0) {
        if (in.read() < 0) {
          // Unlike Guava's skipFully, this EOFException message leaves out the skipped and
          // expected byte counts.
          throw new EOFException("reached end of stream after skipping fewer bytes than asked");
        }
        skipped = 1;
      }
      count -= skipped;
    }
  }

  public static long copy(InputStream in, OutputStream out) throws IOException {
    return in.transferTo(out);
  }

  public static void readFully(InputStream in, byte[] buffer) throws IOException {
    if (in.readNBytes(buffer, 0, buffer.length) != buffer.length) {
      throw new EOFException("reached end of stream before the buffer was full");
    }
  }
}
