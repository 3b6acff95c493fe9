package unnamed;

/** Supplier of some value that can throw {@link XmpException} to indicate failure. */
public interface ValueSupplier {
  /**
   * Null means absent; an exception means the lookup itself failed.
   */
  Object getValue() throws XmpException;
}
