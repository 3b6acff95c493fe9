/*
 * Builds JPEG and HEIC files byte by byte, with VIDEO as the video in all four tests. It also
 * holds the byte helpers that LivePhotoConverterTest and MotionPhotoSendTest import statically.
 * Two tests append VIDEO after a JPEG's EOI and expect awn.a to write exactly VIDEO, once with an
 * XMP offset that is 5 bytes off. Two tests pass a hand-made HEIC through bln.i and then check
 * item locations, the Exif timestamp, item references and, through awn.a again, the video. All
 * multi-byte values are big-endian, as ByteBuffer writes by default.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Motion Photos: the send side's video split (awn) and the receive side's HEIF writer (bln). */
@RunWith(RobolectricTestRunner.class)
public final class MotionPhotoTest {
  @Rule public final TemporaryFolder folder = new TemporaryFolder();

  /**
   * ftyp with major brand isom, minor version 0x200 and compatible brands isom and mp41, followed
   * by an mdat of text.
   */
  private static final byte[] VIDEO = concat(
      box("ftyp", ascii("isom"), new byte[] {0, 0, 2, 0}, ascii("isommp41")),
      box("mdat", ascii("sample bytes of the video")));

  @Test
  public void sendSideSplitsTheVideoOutOfAJpegMotionPhoto() throws Exception {
    byte[] xmp = IsoBoxUtil.buildMotionPhotoXmp(VIDEO.length, "image/jpeg", 0, null);
    byte[] jpeg = concat(
        new byte[] {(byte) 0xFF, (byte) 0xD8},
        segment(0xE1, concat(bly.a, xmp)),
        segment(0xDA, new byte[] {1, 2, 3}),
        new byte[] {0x11, 0x22, (byte) 0xFF, (byte) 0xD9},
        VIDEO);
    File image = write("PXL_1.MP.jpg", jpeg);
    File video = new File(folder.getRoot(), "PXL_1.MP.mp4");

    awn.a(image, video);

    assertArrayEquals(VIDEO, Files.readAllBytes(video.toPath()));
  }

  @Test
  public void microVideoWithAWrongOffsetIsFoundByItsFtyp() throws Exception {
    // MicroVideoOffset is VIDEO.length + 5, although the video really starts VIDEO.length bytes
    // from the end of the file, so trusting the offset would start 5 bytes early.
    byte[] xmp = ascii("<x:xmpmeta xmlns:x=\"adobe:ns:meta/\"><rdf:RDF"
        + " xmlns:rdf=\"http://www.w3.org/1999/02/22-rdf-syntax-ns#\"><rdf:Description rdf:about=\"\""
        + " xmlns:GCamera=\"http://ns.google.com/photos/1.0/camera/\" GCamera:MicroVideo=\"1\""
        + " GCamera:MicroVideoOffset=\"" + (VIDEO.length + 5) + "\"/></rdf:RDF></x:xmpmeta>");
    byte[] jpeg = concat(
        new byte[] {(byte) 0xFF, (byte) 0xD8}, segment(0xE1, concat(bly.a, xmp)),
        segment(0xDA, new byte[] {1}), new byte[] {(byte) 0xFF, (byte) 0xD9}, VIDEO);
    File video = new File(folder.getRoot(), "v.mp4");

    awn.a(write("MVIMG_1.jpg", jpeg), video);

    assertArrayEquals(VIDEO, Files.readAllBytes(video.toPath()));
  }

  @Test
  public void heicMotionPhotoKeepsItsItemsAndCarriesTheVideo() throws Exception {
    byte[] pixels = ascii("coded image data");
    byte[] exif = exifWithCaptureTime(123456);
    byte[] heic = heic(pixels, exif);
    ByteArrayOutputStream written = new ByteArrayOutputStream();
    DataOutputStream output = new DataOutputStream(written);

    // bln.i gets the output stream, the whole HEIC, the video length and a stream over VIDEO; the
    // bytes are taken only after the DataOutputStream is flushed.
    bln.i(output, heic, VIDEO.length, new ByteArrayInputStream(VIDEO));
    output.flush();
    byte[] motionPhoto = written.toByteArray();

    // The image item still points at its pixels, wherever the grown meta box moved them.
    ItemLocationBox iloc = null;
    // Keeps the last ItemLocationBox found inside a top-level MetaBox; its first item must still
    // be item 1, and its first extent must cut the original pixels out of the new file.
    for (Object box : IsoBoxUtil.readBoxes(ByteBuffer.wrap(motionPhoto))) {
      if (box instanceof MetaBox) {
        for (Object child : ((MetaBox) box).children) {
          if (child instanceof ItemLocationBox) {
            iloc = (ItemLocationBox) child;
          }
        }
      }
    }
    ItemExtent extent = iloc.items[0].extents[0];
    assertEquals(1, iloc.items[0].itemId);
    assertArrayEquals(pixels, slice(motionPhoto, extent.offset, extent.length));
    // 123456 is the value exifWithCaptureTime puts in the maker note; ISO_8859_1 gives one char
    // per byte, so the XMP text can be searched directly.
    assertTrue(new String(motionPhoto, StandardCharsets.ISO_8859_1)
        .contains("GCamera:MotionPhotoPresentationTimestampUs=\"123456\""));
    // And the receiver of the Motion Photo finds the video again through the added XMP item.
    File video = new File(folder.getRoot(), "IMG.mp4");
    awn.a(write("IMG.MP.heic", motionPhoto), video);
    assertArrayEquals(VIDEO, Files.readAllBytes(video.toPath()));
  }

  @Test
  public void heicWithAnXmpItemKeepsItUnderANewIdWithItsReferences() throws Exception {
    byte[] pixels = ascii("coded image data");
    byte[] oldXmp = ascii("<x:xmpmeta xmlns:x=\"adobe:ns:meta/\"><rdf:RDF"
        + " xmlns:rdf=\"http://www.w3.org/1999/02/22-rdf-syntax-ns#\"><rdf:Description"
        + " rdf:about=\"\" xmlns:xmp=\"http://ns.adobe.com/xap/1.0/\" xmp:Rating=\"5\"/>"
        + "</rdf:RDF></x:xmpmeta>");
    byte[] ftyp = box("ftyp", ascii("heic"), new byte[4], ascii("mif1heic"));
    byte[] iinf = fullBox("iinf", new byte[] {0, 2},
        box("infe", new byte[] {2, 0, 0, 0, 0, 1, 0, 0}, ascii("hvc1"), new byte[1]),
        box("infe", new byte[] {2, 0, 0, 0, 0, 2, 0, 0}, ascii("mime"), new byte[1],
            ascii("application/rdf+xml"), new byte[1]));
    byte[] iref = fullBox("iref", box("cdsc", new byte[] {0, 2, 0, 1, 0, 1}));
    // The meta size is its 12-byte header plus iinf, plus an iloc of 12 header, 2 size bytes, a
    // 2-byte count and two 14-byte items, plus iref; data, the pixels' offset, then adds ftyp and
    // mdat's 8-byte header.
    int metaSize = 12 + iinf.length + (12 + 4 + 2 * 14) + iref.length;
    int data = ftyp.length + metaSize + 8;
    // Version 0 iloc, where 0x44 means 4-byte offsets and lengths and no base offset; each item is
    // id, data reference 0, one extent, offset and length, so the XMP packet sits right after the
    // pixels.
    byte[] iloc = fullBox("iloc", new byte[] {0x44, 0x00}, shorts(2),
        shorts(1, 0, 1), ints(data, pixels.length), shorts(2, 0, 1), ints(data + pixels.length, oldXmp.length));
    byte[] heic = concat(ftyp, fullBox("meta", iinf, iloc, iref), box("mdat", pixels, oldXmp));
    ByteArrayOutputStream written = new ByteArrayOutputStream();
    DataOutputStream output = new DataOutputStream(written);

    bln.i(output, heic, VIDEO.length, new ByteArrayInputStream(VIDEO));
    output.flush();
    byte[] motionPhoto = written.toByteArray();

    // The search below is for a whole 14-byte cdsc box: 8 header bytes, then from item 3, count 1,
    // to item 1.
    String text = new String(motionPhoto, StandardCharsets.ISO_8859_1);
    // The old packet is now item 3, which refers to the image as item 2 did.
    assertTrue(text.contains(new String(concat(ints(14), ascii("cdsc"), shorts(3, 1, 1)),
        StandardCharsets.ISO_8859_1)));
    // Splitting with limit -1 keeps trailing empty parts, so the part count minus one is the
    // number of occurrences; exactly one means the old packet is neither lost nor duplicated.
    assertEquals(1, text.split("xmp:Rating", -1).length - 1);
    File video = new File(folder.getRoot(), "IMG.mp4");
    awn.a(write("IMG.MP.heic", motionPhoto), video);
    assertArrayEquals(VIDEO, Files.readAllBytes(video.toPath()));
  }

  /** ftyp, meta (hdlr, pitm, iinf, iloc v1, iref) and mdat holding the image and Exif items. */
  private static byte[] heic(byte[] pixels, byte[] exif) {
    byte[] ftyp = box("ftyp", ascii("heic"), new byte[4], ascii("mif1heic"));
    byte[] hdlr = fullBox("hdlr", new byte[4], ascii("pict"), new byte[13]);
    byte[] pitm = fullBox("pitm", new byte[] {0, 1});
    byte[] iinf = fullBox("iinf", new byte[] {0, 2},
        box("infe", new byte[] {2, 0, 0, 0, 0, 1, 0, 0}, ascii("hvc1"), new byte[1]),
        box("infe", new byte[] {2, 0, 0, 0, 0, 2, 0, 0}, ascii("Exif"), new byte[1]));
    byte[] iref = fullBox("iref", box("cdsc", new byte[] {0, 2, 0, 1, 0, 1}));
    // In iloc version 1, each item has a 2-byte construction method before the data reference
    // index: 2 + 2 + 2 + 2 + 4 + 4 = 16 bytes.
    int ilocSize = 12 + 2 + 2 + 2 * 16; // header, sizes, count, two items of one extent
    int metaSize = 12 + hdlr.length + pitm.length + iinf.length + ilocSize + iref.length;
    // With this 24-byte ftyp, the pixels start at 24 + metaSize + 8, the 8 being mdat's header;
    // the Exif item follows them.
    int data = ftyp.length + metaSize + 8;
    byte[] iloc = fullBoxV1("iloc", new byte[] {0x44, 0x00}, shorts(2),
        shorts(1, 0, 0, 1), ints(data, pixels.length),
        shorts(2, 0, 0, 1), ints(data + pixels.length, exif.length));
    byte[] meta = fullBox("meta", hdlr, pitm, iinf, iloc, iref);
    // Guards the hand-computed metaSize, which the iloc offsets above depend on.
    assertEquals(metaSize, meta.length);
    return concat(ftyp, meta, box("mdat", pixels, exif));
  }

  /** An Exif item: TIFF offset, "Exif\0\0", IFD0 → Exif IFD → maker note with tag 23 (type 9). */
  private static byte[] exifWithCaptureTime(int micros) {
    // A header string and three bytes, then the maker note's own byte-order mark, one entry count,
    // and tag 23 of type 9 with count 1 holding the microseconds.
    byte[] makerNote = concat(ascii("Apple iOS"), new byte[] {0, 0, 1}, ascii("MM"), shorts(1),
        shorts(23, 9), ints(1, micros));
    // Offsets count from "MM": IFD0 at 8 points to the Exif IFD at 26 (8 + 2 + 12 + 4), whose
    // MakerNote entry, tag 0x927C, points to 44 (26 + 2 + 12 + 4).
    byte[] tiff = concat(ascii("MM"), shorts(42), ints(8),
        shorts(1), shorts(0x8769, 4), ints(1, 26), ints(0),
        shorts(1), shorts(0x927C, 7), ints(makerNote.length, 44), ints(0),
        makerNote);
    // The leading 6 skips "Exif" and its two zero bytes to reach the TIFF header.
    return concat(ints(6), ascii("Exif"), new byte[2], tiff);
  }

  private File write(String name, byte[] bytes) throws IOException {
    File file = new File(folder.getRoot(), name);
    Files.write(file.toPath(), bytes);
    return file;
  }

  private static byte[] segment(int marker, byte[] payload) {
    return concat(new byte[] {(byte) 0xFF, (byte) marker}, shorts(payload.length + 2), payload);
  }

  static byte[] box(String type, byte[]... parts) {
    byte[] payload = concat(parts);
    // The size field counts the 8-byte header too, so a 4-byte payload gives 12.
    return concat(ints(payload.length + 8), ascii(type), payload);
  }

  private static byte[] fullBox(String type, byte[]... parts) {
    return box(type, concat(new byte[4], concat(parts)));
  }

  private static byte[] fullBoxV1(String type, byte[]... parts) {
    return box(type, concat(new byte[] {1, 0, 0, 0}, concat(parts)));
  }

  /**
   * ISO_8859_1 maps each char below 256 to one byte, so box types and text keep their exact byte
   * length.
   */
  static byte[] ascii(String text) {
    return text.getBytes(StandardCharsets.ISO_8859_1);
  }

  static byte[] shorts(int... values) {
    ByteBuffer buffer = ByteBuffer.allocate(values.length * 2);
    for (int value : values) {
      buffer.putShort((short) value);
    }
    return buffer.array();
  }

  static byte[] ints(int... values) {
    ByteBuffer buffer = ByteBuffer.allocate(values.length * 4);
    for (int value : values) {
      buffer.putInt(value);
    }
    return buffer.array();
  }

  private static byte[] slice(byte[] bytes, int start, int length) {
    byte[] part = new byte[length];
    System.arraycopy(bytes, start, part, 0, length);
    return part;
  }

  static byte[] concat(byte[]... parts) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    for (byte[] part : parts) {
      out.write(part, 0, part.length);
    }
    return out.toByteArray();
  }
}
