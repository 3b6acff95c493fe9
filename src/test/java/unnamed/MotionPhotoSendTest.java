/*
 * Builds a JPEG with a video after its EOI and wraps it as a FileAttachment.
 * MotionPhotoConverter.extractLivePhoto turns it into a LivePhoto, which writes itself through an
 * ArchiveSink into memory. The archive is then read back with CpioInputStream. The entries must be
 * the .pvt directory followed by the image, the .mp4 video and metadata.plist. LivePhotoPuller
 * must find the same non-null content identifier in the image and in the video, and metadata.plist
 * must equal the app asset of that name. Both suspend functions are called from Java through
 * runBlocking.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static unnamed.MotionPhotoTest.ascii;
import static unnamed.MotionPhotoTest.box;
import static unnamed.MotionPhotoTest.concat;
import static unnamed.MotionPhotoTest.shorts;

import android.content.Context;
import android.net.Uri;
import com.google.android.gms.nearby.sharing.FileAttachment;
import com.google.android.mosey.livephoto.LivePhotoPuller;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An outgoing Motion Photo sent as a Live Photo bundle (.pvt: image, video, metadata.plist). */
@RunWith(RobolectricTestRunner.class)
public final class MotionPhotoSendTest {
  @Rule public final TemporaryFolder folder = new TemporaryFolder();

  @Test
  public void motionPhotoGoesOutAsAPairedLivePhotoBundle() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    // The video's stco, nested as trak, mdia, minf, stbl, holds version and flags 0, one entry and
    // a chunk offset of 0.
    byte[] video = concat(box("ftyp", ascii("isom"), new byte[4], ascii("isom")),
        box("moov", box("trak", box("mdia", box("minf", box("stbl",
            box("stco", new byte[] {0, 0, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0})))))),
        box("mdat", ascii("frames")));
    byte[] xmp = IsoBoxUtil.buildMotionPhotoXmp(video.length, "image/jpeg", 0, null);
    // The APP1 length field counts its own two bytes plus bly.a and the XMP packet; after it come
    // an SOS segment of length 3 with one payload byte, scan byte 0x44, EOI and then the video.
    byte[] photo = concat(new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE1},
        shorts(bly.a.length + xmp.length + 2), bly.a, xmp,
        new byte[] {(byte) 0xFF, (byte) 0xDA, 0, 3, 1, 0x44, (byte) 0xFF, (byte) 0xD9}, video);
    File source = folder.newFile("PXL_1.MP.jpg");
    Files.write(source.toPath(), photo);
    FileAttachmentBuilder builder = new FileAttachmentBuilder(source.getName());
    builder.fileName = source.getName();
    builder.uri = Uri.fromFile(source);
    builder.size = source.length();
    builder.mimeType = "image/jpeg";
    FileAttachment attachment = builder.build();
    MotionPhotoConverter converter = new MotionPhotoConverter(context, Dispatchers.getIO());

    // The lambda receives the continuation that Java must pass explicitly to a Kotlin suspend
    // function; runBlocking returns the result as Object, hence the cast.
    LivePhoto livePhoto = (LivePhoto) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
        (scope, continuation) -> converter.extractLivePhoto(attachment, continuation));
    assertNotNull(livePhoto);
    ByteArrayOutputStream archive = new ByteArrayOutputStream();
    // The archive bytes are read only after this block closes the sink, so anything it writes on
    // close is included.
    try (ArchiveSink out = new ArchiveSink(archive)) {
      BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
          (scope, continuation) -> livePhoto.writeToSink(context, out, continuation));
    }

    List<String> names = new ArrayList<>();
    File received = folder.newFolder("received");
    try (CpioInputStream in = new CpioInputStream(new ByteArrayInputStream(archive.toByteArray()))) {
      for (ArchiveEntry entry = in.getNextEntry(); entry != null; entry = in.getNextEntry()) {
        names.add(entry.name);
        if (!entry.isDirectory()) {
          // Only the last path segment is kept, so the three files land directly in received.
          Files.write(new File(received, new File(entry.name).getName()).toPath(), in.readAllBytes());
        }
      }
    }
    assertEquals(List.of("./PXL_1.MP.pvt", "./PXL_1.MP.pvt/PXL_1.MP.jpg", "./PXL_1.MP.pvt/PXL_1.MP.mp4",
        "./PXL_1.MP.pvt/metadata.plist"), names);
    // The image and the video are paired by one content identifier.
    String image = new File(received, "PXL_1.MP.jpg").getPath();
    String movie = new File(received, "PXL_1.MP.mp4").getPath();
    // Checked non-null first, so the equality below cannot pass on two missing identifiers.
    assertNotNull(LivePhotoPuller.readImageContentId(image));
    assertEquals(LivePhotoPuller.readImageContentId(image), LivePhotoPuller.readVideoContentId(movie));
    assertArrayEquals(context.getAssets().open("live_photo_metadata.plist").readAllBytes(),
        Files.readAllBytes(new File(received, "metadata.plist").toPath()));
  }
}
