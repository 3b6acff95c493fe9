package unnamed;

import com.google.android.gms.nearby.sharing.TransferMetadata;

/** TransferProgressTracker (the transfer metadata builder) under the name the receive side builds it by. */
public final class TransferMetadataBuilder extends TransferProgressTracker {
    public TransferMetadataBuilder(int status) {
        super(status);
    }

    public final TransferMetadata build() {
        return buildMetadata();
    }
}
