/*
 * Builds minimal MP4 files and checks Mp4LocationWriter in both directions. stampLocation must
 * turn a keyed location in moov's meta into a udta/©xyz box with latitude and longitude. It must
 * keep the stco chunk offset on the samples and leave an already stamped file unchanged.
 * copyWithLocation must write a copy holding the ©xyz location with altitude +000.000 added. The
 * helpers are local copies of MotionPhotoTest's.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A received video's keyed ISO 6709 location stamped into udta/©xyz. */
@RunWith(RobolectricTestRunner.class)
public final class Mp4LocationWriterTest {
  @Rule public final TemporaryFolder folder = new TemporaryFolder();

  private final byte[] samples = ascii("video samples");

  @Test
  public void keyedLocationBecomesXyzAndChunkOffsetsFollowTheSamples() throws Exception {
    File video = video();

    Mp4LocationWriter.stampLocation(video);

    byte[] written = Files.readAllBytes(video.toPath());
    // 0xA9 is the © sign of the box type; the box's size field is the 4 bytes before it.
    int xyz = indexOf(written, new byte[] {(byte) 0xA9, 'x', 'y', 'z'});
    ByteBuffer box = ByteBuffer.wrap(written, xyz - 4, 30);
    // 30 = 8 header bytes + 2 length bytes + 2 more bytes + the 18-character location string.
    assertEquals(30, box.getInt());
    box.getInt();
    assertEquals(18, box.getShort());
    assertEquals(0x15C7, box.getShort());
    // The string starts 8 bytes past the type (type 4, length 2, then 2); the source's +010.000
    // altitude is not part of it.
    assertEquals("+37.7749-122.4194/", new String(written, xyz + 8, 18, StandardCharsets.UTF_8));
    // udta's type sits 8 bytes before ©xyz's type, so ©xyz is udta's first child.
    assertEquals("udta", new String(written, xyz - 8, 4, StandardCharsets.ISO_8859_1));
    // The first chunk offset is 12 bytes past the stco type: 4 for the type, 4 for version and
    // flags, 4 for the entry count.
    int chunk = ByteBuffer.wrap(written).getInt(indexOf(written, ascii("stco")) + 12);
    assertArrayEquals(samples, Arrays.copyOfRange(written, chunk, chunk + samples.length));
  }

  @Test
  public void aStampedVideoIsLeftAsItIs() throws Exception {
    File video = video();
    Mp4LocationWriter.stampLocation(video);
    byte[] stamped = Files.readAllBytes(video.toPath());

    Mp4LocationWriter.stampLocation(video);

    assertArrayEquals(stamped, Files.readAllBytes(video.toPath()));
  }

  /** A sent video's udta/©xyz becomes a keyed location in moov; the grown moov moves the samples. */
  @Test
  public void aSentVideosXyzBecomesKeyedAndChunkOffsetsFollowTheSamples() throws Exception {
    byte[] ftyp = box("ftyp", ascii("isom"), ints(512), ascii("isommp41"));
    byte[] trak = box("trak", box("mdia", box("minf", box("stbl", box("stco", ints(0, 1, 0))))));
    byte[] xyz = box("\u00a9xyz", new byte[] {0, 18, 0x15, (byte) 0xC7}, ascii("+37.7749-122.4194/"));
    byte[] moov = box("moov", trak, box("udta", xyz));
    // 8 + 8 * 4 + 16 = 56 is the stco offset field: moov's header, four nested headers, then
    // stco's header, version, flags and count; it is set to the samples' start.
    ByteBuffer.wrap(moov).putInt(8 + 8 * 4 + 16, ftyp.length + moov.length + 8);
    File source = new File(folder.getRoot(), "VID_0001.mp4");
    Files.write(source.toPath(), concat(ftyp, moov, box("mdat", samples)));
    File target = new File(folder.getRoot(), "sent.mp4");

    Mp4LocationWriter.copyWithLocation(RuntimeEnvironment.getApplication(), Uri.fromFile(source), target);

    byte[] written = Files.readAllBytes(target.toPath());
    assertTrue(indexOf(written, ascii("+37.7749-122.4194+000.000/")) > 0);
    // Once the moov grows, the chunk offset must have moved with it to the samples' new position.
    int chunk = ByteBuffer.wrap(written).getInt(indexOf(written, ascii("stco")) + 12);
    assertArrayEquals(samples, Arrays.copyOfRange(written, chunk, chunk + samples.length));
  }

  /** ftyp, moov (trak with one chunk, QuickTime keyed meta with the location), mdat. */
  private File video() throws Exception {
    byte[] ftyp = box("ftyp", ascii("isom"), ints(512), ascii("isommp41"));
    byte[] stco = box("stco", ints(0, 1, 0));
    byte[] trak = box("trak", box("mdia", box("minf", box("stbl", stco))));
    String key = "com.apple.quicktime.location.ISO6709";
    byte[] location = ascii("+37.7749-122.4194+010.000/");
    // hdlr with handler mdta, keys with one entry of key length + 8 bytes, and ilst whose child's
    // type is key index 1 as four raw bytes, holding a data box with the location.
    byte[] meta = box("meta",
        box("hdlr", ints(0, 0), ascii("mdta"), new byte[13]),
        box("keys", ints(0, 1, key.length() + 8), ascii("mdta"), ascii(key)),
        box("ilst", box(new String(ints(1), StandardCharsets.ISO_8859_1),
            box("data", ints(1, 0), location))));
    byte[] moov = box("moov", trak, meta);
    // The one chunk starts at the samples, just past mdat's header.
    ByteBuffer.wrap(moov).putInt(8 + 8 * 4 + 16, ftyp.length + moov.length + 8);
    File video = new File(folder.getRoot(), "IMG_0001.MOV");
    Files.write(video.toPath(), concat(ftyp, moov, box("mdat", samples)));
    return video;
  }

  private static int indexOf(byte[] bytes, byte[] part) {
    for (int i = 0; i + part.length <= bytes.length; i++) {
      if (Arrays.equals(Arrays.copyOfRange(bytes, i, i + part.length), part)) {
        return i;
      }
    }
    return -1;
  }

  private static byte[] box(String type, byte[]... parts) {
    byte[] payload = concat(parts);
    return concat(ints(payload.length + 8), type.getBytes(StandardCharsets.ISO_8859_1), payload);
  }

  private static byte[] ascii(String text) {
    return text.getBytes(StandardCharsets.ISO_8859_1);
  }

  private static byte[] ints(int... values) {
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
