/*
 * Declares a single long accessor, implemented by TimeoutSourceImpl and handed out by
 * TimeoutHolder.
 */
package unnamed;

public interface TimeoutSource {

    long getTimeoutMs();
}
