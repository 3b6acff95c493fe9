package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Reads an iloc count or item id from the file: two bytes (variant 0, iloc versions 0 and 1) or
 * four (variant 2, version 2).
 */
public final class HeicFieldReader implements ValueReader {
  private final RandomAccessFile file;
  private final int variant;

  public HeicFieldReader(RandomAccessFile file, int variant) {
    this.file = file;
    this.variant = variant;
  }

  public HeicFieldReader(Object file, int variant, char[] unused) {
    this((RandomAccessFile) file, variant);
  }

  @Override
  public Object read() throws IOException {
    return variant == 2 ? file.readInt() : file.readUnsignedShort();
  }
}
