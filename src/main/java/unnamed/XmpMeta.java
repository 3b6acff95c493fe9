package unnamed;

import com.adobe.internal.xmp.properties.XMPProperty;

/**
 * A parsed XMP packet as the Motion Photo reader asks it: GCamera integers, the Container
 * directory's size, and any property by namespace and name.
 */
public interface XmpMeta {
  /** The GCamera property {@code name} as an integer, or null when it is absent. */
  Integer getIntegerProperty(String name) throws XmpException;

  /** The number of items in Container:Directory; 0 when there is none. */
  int countDirectoryItems() throws XmpException;

  /** The property, or null when it is absent. */
  XMPProperty getProperty(String namespace, String name) throws XmpException;
}
