package unnamed;

/** One item of a Motion Photo's Container:Directory (GCamera container format). */
public final class ContainerItem {
  private final String mime;
  private final String semantic;
  private final int length;
  private final int padding;

  public ContainerItem(String mime, String semantic, int length, int padding) {
    this.mime = mime;
    this.semantic = semantic;
    this.length = length;
    this.padding = padding;
  }

  public String getMime() {
    return mime;
  }

  public String getSemantic() {
    return semantic;
  }

  public int getLength() {
    return length;
  }

  public int getPadding() {
    return padding;
  }

  /** The Item field of the directory entry at {@code itemPath} (e.g. "Directory[2]"), or null. */
  public static String readField(XmpMeta xmp, String itemPath, String field) throws XmpException {
    return ((XmpMetaImpl) xmp).getItemField(itemPath, field);
  }

  /** Fails when the required field {@code name} was not found. */
  public static void checkPresent(String value, String name) throws XmpException {
    if (value == null) {
      throw new XmpException("Container item has no " + name, 5);
    }
  }

  public static Object checkNotNull(Object value) throws XmpException {
    if (value == null) {
      throw new XmpException("Container item field missing", 5);
    }
    return value;
  }
}
