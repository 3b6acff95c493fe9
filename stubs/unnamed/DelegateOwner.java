/*
 * Stands in for the AndroidAsync request object SwitchingSupplier kind 0 is handed (UploadRequestHandler's
 * request; UploadCompletionHandler runs kind 0 after closing the connection, logging "Failed to close socket"):
 * a holder whose delegate kind 0 runs, which closes the request's socket.
 */
package unnamed;

public class DelegateOwner {
    public Delegate delegate;

    public interface Delegate {
        void execute();
    }
}
