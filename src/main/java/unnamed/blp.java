package unnamed;

import java.nio.ByteBuffer;

/** The name the JPEG Motion Photo writer uses for {@link ExifReader}. */
public final class blp {
  /** "Exif\0\0", which opens the Exif APP1 segment. */
  public static final byte[] a = ExifReader.exifHeaderBytes;

  private blp() {}

  /** {@link ExifReader#readCaptureTimeMicros}. */
  public static Long a(ByteBuffer exifTiffBuffer) {
    return ExifReader.readCaptureTimeMicros(exifTiffBuffer);
  }
}
