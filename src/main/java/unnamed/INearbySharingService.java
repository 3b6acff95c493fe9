/*
 * Declares three service calls, each taking one parcelable request and returning nothing.
 */
package unnamed;

import android.os.IInterface;

public interface INearbySharingService extends IInterface {
    void registerClient(CallbackPair request);

    void unregisterClient(ClientUnregistration request);

    void requestPermissions(PermissionRequest request);
}
