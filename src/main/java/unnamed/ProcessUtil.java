package unnamed;

import com.adobe.internal.xmp.XMPException;
import com.adobe.internal.xmp.XMPMetaFactory;
import com.adobe.internal.xmp.XMPSchemaRegistry;

/**
 * Checks and builds the qualified name of a top-level XMP property. The same merged name runs the Primes startup
 * listeners ({@link #runAll}).
 */
public final class ProcessUtil {
  private ProcessUtil() {}

  /** Fails unless the namespace is a non-empty URI known to, or now registered with, XMPCore. */
  public static void registerNamespace(String namespace) throws XmpException {
    if (namespace == null || namespace.isEmpty()) {
      throw new XmpException("Empty schema namespace URI", 101);
    }
    XMPSchemaRegistry registry = XMPMetaFactory.getSchemaRegistry();
    if (registry.getNamespacePrefix(namespace) == null) {
      try {
        registry.registerNamespace(namespace, "ns");
      } catch (XMPException e) {
        throw XmpMetaImpl.wrap(e);
      }
    }
  }

  public static void registerName(String name) throws XmpException {
    if (name == null || name.isEmpty()) {
      throw new XmpException("Empty property name", 102);
    }
  }

  public static XmpQPath createQName(String namespace, String name) {
    return new XmpQPath(namespace, name);
  }

  /** Runs each startup listener of the map (name to the provider of a {@link Component}). */
  public static void runAll(java.util.Map listeners) {
    for (Object provider : listeners.values()) {
      ((Component) ((cyy) provider).a()).run();
    }
  }
}
