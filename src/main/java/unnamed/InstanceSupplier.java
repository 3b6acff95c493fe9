package unnamed;

/** Supplies one object. */
public interface InstanceSupplier {
    Object get();
}
