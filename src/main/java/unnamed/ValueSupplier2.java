/*
 * Declares a single no-argument get that returns an Object.
 */
package unnamed;

public interface ValueSupplier2 {
    Object get();
}
