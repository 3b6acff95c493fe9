package unnamed;

/**
 * Collects the fields of a {@link ContainerItem}; bit 1 of setBits marks length as set, bit 2
 * padding.
 */
public final class ContainerItemBuilder {
  public String mime;
  public String semantic;
  public int length;
  public int padding;
  public byte setBits;

  public ContainerItemBuilder(Object unused) {}
}
