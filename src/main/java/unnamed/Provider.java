/*
 * Narrows BaseProvider to a named subtype that adds no members.
 */
package unnamed;

public interface Provider extends BaseProvider {
}
