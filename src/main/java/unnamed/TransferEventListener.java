package unnamed;

import com.google.android.gms.nearby.sharing.ShareTarget;
import com.google.android.gms.nearby.sharing.TransferMetadata;

/**
 * Receives the updates of one transfer (send, advertising or listening) that SharingCallbacks
 * runs; the binders forward each to the host's ITransferUpdateCallback.
 */
public interface TransferEventListener {
    void onTransferUpdate(ShareTarget shareTarget, TransferMetadata transferMetadata);

    /** The name MoseyExternalProvider reports a refused send under. */
    default void onStatus(ShareTarget shareTarget, TransferMetadata transferMetadata) {
        onTransferUpdate(shareTarget, transferMetadata);
    }
}
