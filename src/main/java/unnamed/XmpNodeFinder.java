package unnamed;

import com.adobe.internal.xmp.XMPMeta;

/** Looks a top-level property up in an XMPCore tree. */
public final class XmpNodeFinder {
  private XmpNodeFinder() {}

  /**
   * Returns the tree when it holds the property, else null. Only lookup is supported: a true
   * {@code createNodes} or a leaf option is refused.
   */
  public static Object findNode(XMPMeta root, XmpQPath path, boolean createNodes, Object leafOptions) {
    if (createNodes || leafOptions != null) {
      throw new UnsupportedOperationException("XMP nodes are only looked up here");
    }
    return root.doesPropertyExist(path.namespace, path.name) ? root : null;
  }
}
