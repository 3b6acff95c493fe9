package unnamed;

import java.io.DataOutputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;

/** The name the Motion Photo writers use for {@link IsoBoxUtil}. */
public final class bln {
  private bln() {}

  /** {@link IsoBoxUtil#writeMotionPhoto}: a HEIF image with the video appended. */
  public static void i(DataOutputStream output, byte[] imageBytes, int videoLength, InputStream videoInput) {
    IsoBoxUtil.writeMotionPhoto(output, imageBytes, videoLength, videoInput);
  }

  /** {@link IsoBoxUtil#matchBytes}. */
  public static boolean c(ByteBuffer buffer, byte[] expected) {
    return IsoBoxUtil.matchBytes(buffer, expected);
  }

  /** {@link IsoBoxUtil#buildMotionPhotoXmp}. */
  public static byte[] o(int videoLength, String mimeType, int imagePadding, Long captureTimeUs) {
    return IsoBoxUtil.buildMotionPhotoXmp(videoLength, mimeType, imagePadding, captureTimeUs);
  }
}
