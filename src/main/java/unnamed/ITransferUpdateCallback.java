/*
 * Receives transfer progress as one TransferPayload per call.
 */
package unnamed;

import android.os.IInterface;

public interface ITransferUpdateCallback extends IInterface {
    void onTransferUpdate(TransferPayload transferPayload);
}
