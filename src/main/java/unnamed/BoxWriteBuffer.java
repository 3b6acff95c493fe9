package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * The source bytes of a file being rewritten box by box, and how far they have been written out.
 */
public final class BoxWriteBuffer {
  public final byte[] bytes;
  public int position;

  public BoxWriteBuffer(byte[] bytes) {
    this.bytes = bytes;
  }

  /** Writes the source bytes from the current position up to {@code end}, then moves there. */
  public void copyTo(DataOutputStream output, int end) throws IOException {
    if (end > position) {
      output.write(bytes, position, end - position);
      position = end;
    }
  }
}
