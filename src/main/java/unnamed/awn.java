package unnamed;

import java.io.File;
import java.io.IOException;

/** The name the send task uses for {@link MotionPhotoUtil}. */
public final class awn {
  private awn() {}

  /** Writes the video embedded in the Motion Photo {@code image} to {@code video}. */
  public static void a(File image, File video) throws IOException, XmpException {
    MotionPhotoUtil.stripEmbeddedVideo(image, video);
  }
}
