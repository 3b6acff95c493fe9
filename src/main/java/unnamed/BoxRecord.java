package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;

/** A top-level box found in a scan: its header and where it starts in the file. */
public final class BoxRecord {
  public final Object header;
  public final long offset;

  public BoxRecord(BoxHeader header, long offset) {
    this.header = header;
    this.offset = offset;
  }

  /** Reads the box: a {@link FileTypeAtom} for ftyp, a {@link MovieAtom} for moov, else null. */
  public Object parseBox(ChannelReader reader) throws IOException {
    BoxHeader boxHeader = (BoxHeader) header;
    long payloadSize = boxHeader.size - boxHeader.headerSize;
    if (payloadSize > Integer.MAX_VALUE) {
      throw new IOException("Box too large: " + boxHeader.fourcc);
    }
    ByteBuffer payload = ByteBuffer.allocate((int) payloadSize);
    reader.position(offset + boxHeader.headerSize);
    while (payload.hasRemaining() && reader.read(payload) > 0) {}
    payload.flip();
    if ("ftyp".equals(boxHeader.fourcc)) {
      return new FileTypeAtom(boxHeader, payload);
    }
    if ("moov".equals(boxHeader.fourcc)) {
      return new MovieAtom(boxHeader, payload);
    }
    return null;
  }
}
