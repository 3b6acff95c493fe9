package unnamed;

import android.content.Context;
import android.net.Uri;
import com.google.android.gms.nearby.sharing.FileAttachment;
import com.google.android.mosey.livephoto.LivePhotoPuller;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

/**
 * Two blocking jobs over a content URI. Kind 3 (MotionPhotoConverter.estimateExactSize) measures
 * the Live Photo bundle a Motion Photo becomes: it makes the image and video as the send does, in
 * temporary files, and returns their lengths plus the 256-byte metadata plist. Kind 4
 * (Mp4LocationWriter's fallback when the video has no location) copies the URI's content to the
 * target unchanged.
 */
public final class UriStreamProvider implements DataSourceProvider {
  private final Object owner;
  private final Uri uri;
  private final Object payload;
  private final int kind;

  public UriStreamProvider(MotionPhotoConverter converter, Uri uri, FileAttachment attachment, int kind) {
    this.owner = converter;
    this.uri = uri;
    this.payload = attachment;
    this.kind = kind;
  }

  public UriStreamProvider(Uri uri, Context context, File target, int kind) {
    this.owner = context;
    this.uri = uri;
    this.payload = target;
    this.kind = kind;
  }

  public Object invoke() {
    return get();
  }

  public Object get() {
    try {
      return kind == 3 ? measureLivePhoto() : copyTo((Context) owner, (File) payload);
    } catch (IOException e) {
      throw new IllegalStateException("Failed to read " + uri, e);
    }
  }

  private Object copyTo(Context context, File target) throws IOException {
    try (InputStream in = UriOpener.openInputStream(context, uri, DocumentFiles.readOptions());
        OutputStream out = new FileOutputStream(target)) {
      if (in == null) {
        throw new IOException("No content for " + uri);
      }
      StreamUtil.copy(in, out);
    }
    return target;
  }

  private Long measureLivePhoto() throws IOException {
    Context context = ((MotionPhotoConverter) owner).getContext();
    File image = File.createTempFile("motion", ".jpg", context.getCacheDir());
    File video = File.createTempFile("motion", ".mp4", context.getCacheDir());
    try {
      copyTo(context, image);
      awn.a(image, video);
      // The identifier has one length, so any one gives the bundle's exact size.
      UUID contentId = UUID.randomUUID();
      LivePhotoPuller.writeImageContentId(image.getPath(), contentId);
      LivePhotoPuller.writeVideoContentId(video.getPath(), contentId);
      return image.length() + video.length() + 256L;
    } finally {
      image.delete();
      video.delete();
    }
  }
}
