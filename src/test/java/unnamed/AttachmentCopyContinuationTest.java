/*
 * Puts a small MP4 under external storage, wraps it in a FileAttachment and an AttachmentItem, and
 * runs AttachmentCopyContinuation on it. It checks that the result points at a copy in the cache
 * directory, named after the attachment, with identical bytes.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.net.Uri;
import org.robolectric.RuntimeEnvironment;
import com.google.android.gms.nearby.sharing.FileAttachment;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An outgoing video without a location goes out as a copy in the cache. */
@RunWith(RobolectricTestRunner.class)
public final class AttachmentCopyContinuationTest {
  @Test
  public void aVideoIsCopiedIntoTheCache() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    File video = new File(android.os.Environment.getExternalStorageDirectory(), "in.mp4");
    video.getParentFile().mkdirs();
    // 36 bytes laid out as ftyp, moov and mdat boxes whose leading sizes, 16, 8 and 12, add up to
    // the file length; the moov box is empty.
    byte[] bytes = {0, 0, 0, 16, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0,
        0, 0, 0, 8, 'm', 'o', 'o', 'v', 0, 0, 0, 12, 'm', 'd', 'a', 't', 1, 2, 3, 4};
    Files.write(video.toPath(), bytes);
    FileAttachment attachment = new FileAttachment("clip.mp4", 0, bytes.length, Uri.fromFile(video), null,
        "video/mp4", 0, null, 0, bytes.length, false);
    AttachmentItem item = new AttachmentItem(false, false, attachment, null, null, null);

    AttachmentItem copied = (AttachmentItem) new AttachmentCopyContinuation(item, context, null, 1).b(doq.a);

    // The copy takes the attachment's name, clip.mp4, not the source file's name, in.mp4.
    File copy = new File(context.getCacheDir(), "clip.mp4");
    assertEquals(Uri.fromFile(copy), copied.sharingAttachment.d);
    assertArrayEquals(bytes, Files.readAllBytes(copy.toPath()));
  }
}
