package unnamed;

import com.google.android.gms.nearby.sharing.ShareTarget;
import com.google.android.gms.nearby.sharing.TransferMetadata;

/** One update of an incoming transfer, as it goes through the transfer's update channel to the host's callback. */
public final class TransferUpdate {
    public final ShareTarget target;
    public final TransferMetadata metadata;

    public TransferUpdate(ShareTarget target, TransferMetadata metadata) {
        this.target = target;
        this.metadata = metadata;
    }

    @Override
    public final String toString() {
        return "TransferUpdate(target=" + this.target + ", metadata=" + this.metadata + ")";
    }
}
