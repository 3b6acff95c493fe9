package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Stands in for Guava's ByteStreams: d is copy. Only the member called. */
public final class cgf {
  private cgf() {}

  public static long d(InputStream in, OutputStream out) throws IOException {
    return StreamUtil.copy(in, out);
  }
}
