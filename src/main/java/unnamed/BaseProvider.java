/*
 * Joins InjectionSource and ObjectProvider into one type with no members of its own.
 */
package unnamed;

public interface BaseProvider extends InjectionSource, ObjectProvider {
}
