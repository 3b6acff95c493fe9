/*
 * Parses the buffer with XMPMetaFactory and wraps the resulting tree in XmpMetaImpl. Parse
 * failures go through the same wrap as reads do.
 */
package unnamed;

import com.adobe.internal.xmp.XMPException;
import com.adobe.internal.xmp.XMPMetaFactory;

/** Parses a serialized XMP packet with Adobe XMPCore. */
public final class XmpParser {
  private XmpParser() {}

  public static XmpMeta parse(byte[] buffer) throws XmpException {
    try {
      return new XmpMetaImpl(XMPMetaFactory.parseFromBuffer(buffer));
    } catch (XMPException e) {
      throw XmpMetaImpl.wrap(e);
    }
  }
}
