package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;

public final class HeicXmpUtil {
  public static final HeicXmpUtil INSTANCE;
  public static final Logger3 LOGGER;
  /** The name MotionPhotoUtil uses for {@link #LOGGER}. */
  public static final Logger3 logger;

  static {
    HeicXmpUtil heicXmpUtil = new HeicXmpUtil();
    INSTANCE = heicXmpUtil;
    LOGGER = Logger3.forClassName("com/google/android/libraries/social/xmp/HeicXmpUtil");
    logger = LOGGER;
  }

  /** Scans the children of {@code box} for one of the given type; returns null if there is none. */
  public static final BoxRange findBox(RandomAccessFile randomAccessFile, BoxRange box, int type)
      throws IOException {
    // Each child header is a 32-bit size then a 32-bit type; the loop needs more than those 8
    // bytes left in the parent before reading one.
    randomAccessFile.seek(box.start);
    while (box.end - randomAccessFile.getFilePointer() > 8L) {
      int size = randomAccessFile.readInt();
      int byteType = randomAccessFile.readInt();
      // A size of 0 runs to the end of the parent box, a size of 1 is followed by a 64-bit size.
      long boxSize =
          size != 0 ? size != 1 ? size - 8 : randomAccessFile.readLong() - 16L
              : box.end - randomAccessFile.getFilePointer();
      // The size counts its own header, so 8 (or 16 for the 64-bit form) is taken off above; a
      // 24-byte box gives 16 bytes of payload.
      long nextBoxStart = randomAccessFile.getFilePointer() + boxSize;
      if (byteType != type) {
        randomAccessFile.seek(nextBoxStart);
      } else {
        // The returned box covers only the payload, starting just past the header.
        return new BoxRange(
            randomAccessFile.getFilePointer(), nextBoxStart);
      }
    }
    return null;
  }

  /**
   * Reads single-byte characters up to a NUL or the limit, whichever comes first; the NUL is
   * consumed but not returned. Hitting the limit returns what was read so far.
   */
  public static final String readString(
      RandomAccessFile randomAccessFile, long limit) throws IOException {
    StringBuilder sb = new StringBuilder();
    while (randomAccessFile.getFilePointer() < limit) {
      int byteValue = randomAccessFile.read();
      if (byteValue != 0) {
        sb.append((char) byteValue);
      } else {
        return sb.toString();
      }
    }
    return sb.toString();
  }

  /**
   * Four bytes read as text; a short read leaves trailing zero bytes in the result.
   */
  public static final String readFourCc(RandomAccessFile randomAccessFile) throws IOException {
    byte[] bytes = new byte[4];
    randomAccessFile.read(bytes);
    return new String(bytes, Charsets.UTF_8);
  }

  public static final NibblePair readNibblePair(RandomAccessFile randomAccessFile)
      throws IOException {
    // High nibble first; 0xA3 gives (10, 3).
    int unsignedByte = randomAccessFile.readUnsignedByte();
    return new NibblePair(unsignedByte >> 4, unsignedByte & 15);
  }

  /**
   * Reads an unsigned big-endian integer of 0 to 4 bytes; size 0 reads nothing and yields 0. Size
   * 4 can come back negative, since all 32 bits are used.
   */
  public static final int readVariableSizeInt(
      RandomAccessFile randomAccessFile,
      int size) throws IOException {
    switch (size) {
      case 0:
        return 0;
      case 1:
        return randomAccessFile.readUnsignedByte();
      case 2:
        return randomAccessFile.readUnsignedShort();
      case 3:
        return (randomAccessFile.readUnsignedByte() << 16) | randomAccessFile.readUnsignedShort();
      case 4:
        return randomAccessFile.readInt();
      default:
        throw new IOException(ObjectsUtil.format(
            size, "HeicXmpUtil - Unsupported variable size (", ")."));
    }
  }

  /**
   * A full box header is a one-byte version plus three flag bytes; the flags are skipped.
   */
  public static final int readVersion(RandomAccessFile randomAccessFile) throws IOException {
    int unsignedByte = randomAccessFile.readUnsignedByte();
    randomAccessFile.skipBytes(3);
    return unsignedByte;
  }

  /** The name MotionPhotoUtil uses for {@link #readVersion}. */
  public static final int readFullBoxVersion(RandomAccessFile randomAccessFile) throws IOException {
    return readVersion(randomAccessFile);
  }

  /** The name MotionPhotoUtil uses for {@link #readNibblePair}. */
  public static final NibblePair readNibbles(RandomAccessFile randomAccessFile) throws IOException {
    return readNibblePair(randomAccessFile);
  }

  /**
   * {@link #readVariableSizeInt} as an unsigned value, plus the 8-byte size that iloc offsets
   * may have.
   */
  public static final long readSized(RandomAccessFile randomAccessFile, int size)
      throws IOException {
    if (size == 8) {
      return randomAccessFile.readLong();
    }
    return readVariableSizeInt(randomAccessFile, size) & 0xFFFFFFFFL;
  }
}
