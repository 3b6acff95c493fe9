/*
 * Marker type for context messages treated as events; it adds no members.
 */
package unnamed;

public interface ContextEvent extends ContextMessage {
}
