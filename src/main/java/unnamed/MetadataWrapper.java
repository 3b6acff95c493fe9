package unnamed;

/** Holds one value of the metadata read (a moov tree, a map of keyed values, ...). */
public final class MetadataWrapper {
  public final Object value;

  public MetadataWrapper(Object value) {
    this.value = value;
  }
}
