/*
 * Builds a .pvt directory holding a minimal JPEG and a video whose ftyp brand is "qt  ", then runs
 * LivePhotoConverter on it. With an Exif APP1 segment, the result must be the output file and the
 * bundle directory must be gone. awn.a applied to the output must then yield VIDEO byte for byte.
 * With no APP1, the result is null and no output file exists. The box, ascii, shorts and concat
 * helpers come from MotionPhotoTest.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static unnamed.MotionPhotoTest.ascii;
import static unnamed.MotionPhotoTest.box;
import static unnamed.MotionPhotoTest.concat;
import static unnamed.MotionPhotoTest.shorts;

import java.io.File;
import java.nio.file.Files;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A received Live Photo bundle (.pvt) written as a JPEG Motion Photo. */
@RunWith(RobolectricTestRunner.class)
public final class LivePhotoConverterTest {
  @Rule public final TemporaryFolder folder = new TemporaryFolder();

  private static final byte[] VIDEO = concat(
      box("ftyp", ascii("qt  "), new byte[4], ascii("qt  ")), box("mdat", ascii("frames")));

  @Test
  public void bundleBecomesAMotionPhotoWhoseVideoIsTheOriginal() throws Exception {
    File bundle = folder.newFolder("IMG_0001.pvt");
    // The APP1 payload is "Exif", two zero bytes, a big-endian TIFF header (magic 42, first IFD at
    // offset 8), then an IFD with zero entries and a zero next-IFD offset.
    File image = write(bundle, "IMG_0001.JPG", jpeg(segment(0xE1, concat(ascii("Exif"),
        new byte[2], ascii("MM"), shorts(42), new byte[] {0, 0, 0, 8}, shorts(0), new byte[4]))));
    File video = write(bundle, "IMG_0001.MOV", VIDEO);
    File output = new File(folder.getRoot(), "IMG_0001.MP.JPG");

    Object result = new LivePhotoConverter(false, null, image, video, output, bundle).a();

    assertEquals(output, result);
    assertFalse(bundle.exists());
    File embedded = new File(folder.getRoot(), "embedded.mp4");
    awn.a(output, embedded);
    assertArrayEquals(VIDEO, Files.readAllBytes(embedded.toPath()));
  }

  @Test
  public void jpegWithoutApp1IsNotConvertedAndLeavesNoOutput() throws Exception {
    File bundle = folder.newFolder("IMG_0002.pvt");
    // An empty app1 array leaves only SOI, the SOS segment, one scan byte and EOI, so the image
    // has no APP1 segment at all.
    File image = write(bundle, "IMG_0002.JPG", jpeg(new byte[0]));
    File video = write(bundle, "IMG_0002.MOV", VIDEO);
    File output = new File(folder.getRoot(), "IMG_0002.MP.JPG");

    assertNull(new LivePhotoConverter(false, null, image, video, output, bundle).a());
    assertFalse(output.exists());
  }

  private static byte[] jpeg(byte[] app1) {
    // SOI marker, the given bytes, an SOS segment with two payload bytes, one scan byte 0x33 and
    // the EOI marker.
    return concat(new byte[] {(byte) 0xFF, (byte) 0xD8}, app1, segment(0xDA, new byte[] {1, 2}),
        new byte[] {0x33, (byte) 0xFF, (byte) 0xD9});
  }

  private static byte[] segment(int marker, byte[] payload) {
    // The JPEG length field counts its own two bytes, so a 2-byte payload gives length 4.
    return concat(new byte[] {(byte) 0xFF, (byte) marker}, shorts(payload.length + 2), payload);
  }

  private static File write(File directory, String name, byte[] bytes) throws Exception {
    File file = new File(directory, name);
    Files.write(file.toPath(), bytes);
    return file;
  }
}
