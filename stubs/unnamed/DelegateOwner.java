/*
 * Stands in for the object SwitchingSupplier kind 0 is handed (UploadRequestHandler's request, an AndroidAsync
 * type): a holder whose delegate kind 0 runs.
 */
package unnamed;

public class DelegateOwner {
    public Delegate delegate;

    public interface Delegate {
        void execute();
    }
}
