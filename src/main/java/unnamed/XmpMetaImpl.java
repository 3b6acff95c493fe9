/*
 * Adapts a parsed XMPCore tree to the XmpMeta interface. Each read goes straight to the held
 * XMPMeta, and any XMPException it raises is turned by wrap into an XmpException. Camera integers,
 * the Directory array's length and Item struct fields each read from their own fixed namespace.
 * getProperty instead takes the namespace from the caller.
 */
package unnamed;

import com.adobe.internal.xmp.XMPException;
import com.adobe.internal.xmp.XMPMeta;
import com.adobe.internal.xmp.properties.XMPProperty;

/** {@link XmpMeta} over Adobe XMPCore's tree; XMPCore's errors come out as {@link XmpException}. */
public final class XmpMetaImpl implements XmpMeta {
  static final String CAMERA_NS = "http://ns.google.com/photos/1.0/camera/";
  static final String CONTAINER_NS = "http://ns.google.com/photos/1.0/container/";
  static final String ITEM_NS = "http://ns.google.com/photos/1.0/container/item/";

  /**
   * Held as given: every read below asks this tree directly, and nothing here changes it.
   */
  public final XMPMeta root;

  public XmpMetaImpl(XMPMeta root) {
    this.root = root;
  }

  @Override
  public Integer getIntegerProperty(String name) throws XmpException {
    try {
      return root.getPropertyInteger(CAMERA_NS, name);
    } catch (XMPException e) {
      throw wrap(e);
    }
  }

  @Override
  public int countDirectoryItems() throws XmpException {
    try {
      return root.countArrayItems(CONTAINER_NS, "Directory");
    } catch (XMPException e) {
      throw wrap(e);
    }
  }

  @Override
  public XMPProperty getProperty(String namespace, String name) throws XmpException {
    try {
      return root.getProperty(namespace, name);
    } catch (XMPException e) {
      throw wrap(e);
    }
  }

  /** The Item field {@code field} of the Container:Item at {@code itemPath}, or null. */
  String getItemField(String itemPath, String field) throws XmpException {
    try {
      XMPProperty property =
          root.getStructField(CONTAINER_NS, itemPath + "/Container:Item", ITEM_NS, field);
      return property == null ? null : property.getValue();
    } catch (XMPException e) {
      throw wrap(e);
    }
  }

  static XmpException wrap(XMPException e) {
    XmpException wrapped = new XmpException(e.getMessage(), e.getErrorCode());
    // Keeps XMPCore's exception and stack trace reachable as the cause. It is set right after
    // construction because a cause can be set only once.
    wrapped.initCause(e);
    return wrapped;
  }
}
