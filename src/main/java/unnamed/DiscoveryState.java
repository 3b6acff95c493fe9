/*
 * Three discovery lifecycle states; the static block passes values() to FileUtils.enumEntries.
 */
package unnamed;

public enum DiscoveryState {
    IDLE,
    DISCOVERING,
    SHUTDOWN;

    static {
        FileUtils.enumEntries(values());
    }
}
