package unnamed;

import java.util.logging.Logger;

/** The name MotionPhotoUtil uses for {@link XmpUtil}. */
public final class XmpSectionUtil {
  public static final Logger LOGGER = XmpUtil.LOGGER;

  private XmpSectionUtil() {}

  public static boolean hasPrefix(byte[] bytes, String prefix) {
    return XmpUtil.hasPrefix(bytes, prefix);
  }
}
