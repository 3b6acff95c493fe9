package unnamed;

/** Stands in for Guava's Supplier: {@link #bK()} is its get. */
public interface cio {
    Object bK();
}
