/* Stands in for Play services' RemoteCall: runs an API call on a connected client and completes the task. */
package unnamed;

public interface ResultCallback {
    void accept(Object client, Object completion);
}
