package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * An ISO BMFF box header. For the HEIF writer (IsoBoxUtil.readBoxHeader) positions are absolute
 * in the file's bytes: {@code position} is where the header starts and {@code length} where the
 * box ends. For the MP4 scan ({@link #parse}) {@code size} is the whole box's size and
 * {@code fourcc} its type as text.
 */
public final class BoxHeader {
  public final int position;
  public final int type;
  public final int length;
  public final int headerSize;
  public final String fourcc;
  public final long size;

  /** {@code contentLength} is the payload's length after the {@code headerSize}-byte header. */
  public BoxHeader(int position, int type, int contentLength, int headerSize) {
    this.position = position;
    this.type = type;
    this.length = position + headerSize + contentLength;
    this.headerSize = headerSize;
    this.fourcc = fourcc(type);
    this.size = (long) headerSize + contentLength;
  }

  private BoxHeader(int type, long size, int headerSize) {
    this.position = 0;
    this.type = type;
    this.length = (int) Math.min(size, Integer.MAX_VALUE);
    this.headerSize = headerSize;
    this.fourcc = fourcc(type);
    this.size = size;
  }

  /**
   * Reads a header at the buffer's position; null when fewer than 8 bytes remain or the size is
   * smaller than the header (a size of 0, "to the end", included).
   */
  public static BoxHeader parse(ByteBuffer buffer) {
    if (buffer.remaining() < 8) {
      return null;
    }
    long size = buffer.getInt() & 0xFFFFFFFFL;
    int type = buffer.getInt();
    int headerSize = 8;
    if (size == 1L) {
      if (buffer.remaining() < 8) {
        return null;
      }
      size = buffer.getLong();
      headerSize = 16;
    }
    if (size < headerSize) {
      return null;
    }
    return new BoxHeader(type, size, headerSize);
  }

  static String fourcc(int type) {
    return new String(ByteBuffer.allocate(4).putInt(type).array(), StandardCharsets.ISO_8859_1);
  }
}
