package unnamed;

import com.adobe.internal.xmp.XMPException;
import com.adobe.internal.xmp.XMPUtils;

/** Copies the properties of one XMP packet into another (XMPCore's appendProperties). */
public final class XmpMerger {
  private XmpMerger() {}

  /** Adds every property of {@code source} to {@code target}; existing values are replaced. */
  public static void merge(XmpMeta source, XmpMeta target) throws XmpException {
    try {
      XMPUtils.appendProperties(
          ((XmpMetaImpl) source).root, ((XmpMetaImpl) target).root, true, true);
    } catch (XMPException e) {
      throw XmpMetaImpl.wrap(e);
    }
  }
}
