package unnamed;

import com.adobe.internal.xmp.XMPException;

/** Stand-in for XMPCore's ParameterAsserts.assertImplementation under the app's name. */
public final class XmpSupport {
  private XmpSupport() {}

  public static void checkImplementation(Object meta) throws XMPException {
    if (meta == null) {
      throw new XMPException("Parameter must not be null", 4);
    } else if (!(meta instanceof acm)) {
      throw new XMPException("The XMPMeta-object is not compatible with this implementation", 4);
    }
  }
}
