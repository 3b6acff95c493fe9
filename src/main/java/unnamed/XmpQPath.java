package unnamed;

/** A property's qualified name: its namespace URI and local name. */
public final class XmpQPath {
  public final String namespace;
  public final String name;

  public XmpQPath(String namespace, String name) {
    this.namespace = namespace;
    this.name = name;
  }
}
