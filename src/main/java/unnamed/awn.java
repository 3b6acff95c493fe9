package unnamed;

import java.io.File;
import java.io.IOException;

/** The name the send task uses for {@link MotionPhotoUtil}. */
public final class awn {
  private awn() {}

  /**
   * Writes the video embedded in the Motion Photo {@code image} to {@code video}. Like the Kotlin it stands
   * for, it declares no checked exception: an IOException passes through as it is.
   */
  public static void a(File image, File video) {
    try {
      MotionPhotoUtil.stripEmbeddedVideo(image, video);
    } catch (IOException e) {
      throw awn.<RuntimeException>rethrow(e);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> T rethrow(Throwable t) throws T {
    throw (T) t;
  }
}
