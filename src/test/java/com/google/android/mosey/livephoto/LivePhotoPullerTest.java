/*
 * Writes a random UUID with LivePhotoPuller and reads it back, on small JPEG, MP4 and HEIC files
 * built byte by byte in a temporary folder. Helpers build ISO base-media boxes from a 4-byte
 * big-endian size that includes the 8-byte header, then the type, then the payload. Because each
 * box is built from known pieces, box lengths and offsets can be computed. Besides the identifier,
 * the tests check that writing keeps what the files already held: the MP4's chunk offset still
 * finds its samples, and existing Exif fields survive a second write.
 */
package com.google.android.mosey.livephoto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.UUID;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The content identifier that pairs a Live Photo's image and video, written and read back. */
@RunWith(RobolectricTestRunner.class)
public final class LivePhotoPullerTest {
  @Rule public final TemporaryFolder folder = new TemporaryFolder();

  @Test
  public void imageAndVideoCarryTheSameIdentifier() throws Exception {
    File image = write("PXL_1.MP.jpg", concat(new byte[] {(byte) 0xFF, (byte) 0xD8},
        new byte[] {(byte) 0xFF, (byte) 0xDA, 0, 3, 7}, new byte[] {(byte) 0xFF, (byte) 0xD9}));
    byte[] samples = "0123456789".getBytes(StandardCharsets.US_ASCII);
    // ftyp, moov (trak/mdia/minf/stbl/stco with one chunk at the samples), mdat.
    byte[] ftyp = box("ftyp", ascii("isom"), ints(0));
    // Version/flags 0, one entry, and an offset of 0 for now. The offset is the box's last int and
    // is patched below once the layout is known.
    byte[] stco = box("stco", ints(0, 1, 0));
    byte[] moov = box("moov", box("trak", box("mdia", box("minf", box("stbl", stco)))));
    // Offset of mdat's payload. ftyp is 16 bytes. moov is 60: stco's 20, plus 8 for each of the
    // five enclosing boxes. mdat's own header adds 8, giving 84.
    int samplesAt = ftyp.length + moov.length + 8;
    // Writes the last four bytes of moov. stco is the innermost and final box, so these bytes are
    // its single chunk offset.
    ByteBuffer.wrap(moov).putInt(moov.length - 4, samplesAt);
    File video = write("PXL_1.MP.mp4", concat(ftyp, moov, box("mdat", samples)));
    // A fresh video has no identifier yet, and the reader is expected to answer null rather than
    // throw.
    assertNull(LivePhotoPuller.readVideoContentId(video.getPath()));
    UUID id = UUID.randomUUID();

    LivePhotoPuller.writeImageContentId(image.getPath(), id);
    LivePhotoPuller.writeVideoContentId(video.getPath(), id);

    assertEquals(id, LivePhotoPuller.readImageContentId(image.getPath()));
    assertEquals(id, LivePhotoPuller.readVideoContentId(video.getPath()));
    // The chunk offset still points at the samples after moov grew.
    byte[] written = Files.readAllBytes(video.toPath());
    // Finds the type bytes; the first chunk offset is 12 bytes further on, past the type, the
    // version/flags and the entry count.
    int stcoAt = indexOf(written, ascii("stco"));
    int chunk = ByteBuffer.wrap(written).getInt(stcoAt + 12);
    assertArrayEquals(samples, Arrays.copyOfRange(written, chunk, chunk + samples.length));
  }

  @Test
  public void aSecondWriteReplacesTheImageIdentifierAndKeepsOtherExif() throws Exception {
    // An Exif segment (II order) whose IFD0 holds Orientation = 6 and no Exif IFD.
    byte[] tiff = concat(ascii("II"), new byte[] {42, 0, 8, 0, 0, 0}, new byte[] {1, 0},
        new byte[] {0x12, 0x01, 3, 0, 1, 0, 0, 0, 6, 0, 0, 0}, new byte[4]);
    byte[] exif = concat(ascii("Exif"), new byte[2], tiff);
    // The APP1 length counts its own two bytes. exif is 32 bytes (6 of header and 26 of TIFF), so
    // the length is 34, which fits in the low byte alone.
    File image = write("IMG.jpg", concat(new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF,
        (byte) 0xE1, 0, (byte) (exif.length + 2)}, exif, new byte[] {(byte) 0xFF, (byte) 0xD9}));
    UUID second = UUID.randomUUID();

    LivePhotoPuller.writeImageContentId(image.getPath(), UUID.randomUUID());
    LivePhotoPuller.writeImageContentId(image.getPath(), second);

    assertEquals(second, LivePhotoPuller.readImageContentId(image.getPath()));
    byte[] written = Files.readAllBytes(image.toPath());
    // Two writes leave exactly one Exif header, so the second write replaced the first segment
    // rather than adding another.
    assertEquals(1, count(written, ascii("Exif\0\0")));
    // Finds the Orientation entry by its first eight bytes as built above; the value's first byte
    // sits 8 bytes into the entry.
    int orientation = indexOf(written, new byte[] {0x12, 0x01, 3, 0, 1, 0, 0, 0});
    assertEquals(6, written[orientation + 8]);
  }

  @Test
  public void heicImageCarriesTheIdentifierInItsExifItem() throws Exception {
    // The leading int 6 is the distance to the TIFF header: the 4 bytes of Exif plus the two zero
    // bytes. A big-endian TIFF header with an empty IFD follows.
    byte[] exif = concat(ints(6), ascii("Exif"), new byte[2], ascii("MM"),
        new byte[] {0, 42, 0, 0, 0, 8, 0, 0, 0, 0, 0, 0});
    byte[] ftyp = box("ftyp", ascii("heic"), ints(0), ascii("mif1heic"));
    byte[] iinf = box("iinf", ints(0), new byte[] {0, 1},
        box("infe", new byte[] {2, 0, 0, 0, 0, 1, 0, 0}, ascii("Exif"), new byte[1]));
    // meta's size is its 8-byte header plus 4 of version/flags (12), then iinf, then iloc's 30
    // bytes: 8 of header, 4 of version/flags, 10 of fields and two 4-byte ints.
    int metaSize = 12 + iinf.length + 30;
    // The two trailing ints are the single extent's offset and length. The offset, ftyp plus meta
    // plus 8, is where mdat's payload, the Exif item, begins.
    byte[] iloc = box("iloc", ints(0), new byte[] {0x44, 0, 0, 1, 0, 1, 0, 0, 0, 1},
        ints(ftyp.length + metaSize + 8, exif.length));
    File image = write("IMG.MP.heic", concat(ftyp, box("meta", ints(0), iinf, iloc), box("mdat", exif)));
    UUID id = UUID.randomUUID();

    LivePhotoPuller.writeImageContentId(image.getPath(), id);

    assertEquals(id, LivePhotoPuller.readImageContentId(image.getPath()));
  }

  private File write(String name, byte[] bytes) throws Exception {
    File file = new File(folder.getRoot(), name);
    Files.write(file.toPath(), bytes);
    return file;
  }

  private static int indexOf(byte[] bytes, byte[] part) {
    // Compares every window, including overlapping ones, and answers the first start or -1 when
    // there is no match.
    for (int i = 0; i + part.length <= bytes.length; i++) {
      if (Arrays.equals(Arrays.copyOfRange(bytes, i, i + part.length), part)) {
        return i;
      }
    }
    return -1;
  }

  private static int count(byte[] bytes, byte[] part) {
    int found = 0;
    for (int i = 0; i + part.length <= bytes.length; i++) {
      if (Arrays.equals(Arrays.copyOfRange(bytes, i, i + part.length), part)) {
        found++;
      }
    }
    return found;
  }

  /**
   * The size field counts the 8 header bytes, so a box with an empty payload is 8 bytes long.
   */
  private static byte[] box(String type, byte[]... parts) {
    byte[] payload = concat(parts);
    return concat(ints(payload.length + 8), ascii(type), payload);
  }

  private static byte[] ascii(String text) {
    // ISO-8859-1 maps each char below 256 to one byte, so box types and the zero bytes in Exif\0\0
    // come out byte for byte.
    return text.getBytes(StandardCharsets.ISO_8859_1);
  }

  private static byte[] ints(int... values) {
    // ByteBuffer is big-endian by default, matching how the boxes store sizes and offsets.
    ByteBuffer buffer = ByteBuffer.allocate(values.length * 4);
    for (int value : values) {
      buffer.putInt(value);
    }
    return buffer.array();
  }

  private static byte[] concat(byte[]... parts) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    for (byte[] part : parts) {
      out.write(part, 0, part.length);
    }
    return out.toByteArray();
  }
}
