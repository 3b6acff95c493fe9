package unnamed;

import com.google.android.gms.nearby.sharing.TransferMetadata;

/** TransferProgressTracker (the transfer metadata builder) under the name the receive side builds it by. */
public final class TransferMetadataBuilder extends TransferProgressTracker {
    /** The attachment the progress is about, as the receive job's progress update sets it (limit A); the metadata does not carry it. */
    public long attachmentId;

    public TransferMetadataBuilder(int status) {
        super(status);
    }

    public final TransferMetadata build() {
        return buildMetadata();
    }
}
