/*
 * Pairs a share target with the metadata of one transfer update. equals and hashCode use both
 * fields, and toString prints both.
 */
package unnamed;

import com.google.android.gms.nearby.sharing.ShareTarget;
import com.google.android.gms.nearby.sharing.TransferMetadata;

public final class TransferUpdateEvent {
    @Override
    public final int hashCode() {
        return (this.shareTarget.hashCode() * 31) + this.transferMetadata.hashCode();
    }

    @Override
    public final String toString() {
        return "TransferUpdateEvent(shareTarget=" + this.shareTarget + ", transferMetadata=" + this.transferMetadata + ")";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TransferUpdateEvent)) {
            return false;
        }
        TransferUpdateEvent transferUpdateEvent = (TransferUpdateEvent) other;
        return dsr.f(this.shareTarget, transferUpdateEvent.shareTarget) && dsr.f(this.transferMetadata, transferUpdateEvent.transferMetadata);
    }

    public TransferUpdateEvent(ShareTarget shareTarget, TransferMetadata transferMetadata) {
        // Metadata must be non-null, since getClass throws NullPointerException on null.
        // shareTarget is stored without a check, although hashCode calls its hashCode.
        transferMetadata.getClass();
        this.shareTarget = shareTarget;
        this.transferMetadata = transferMetadata;
    }

    public final TransferMetadata transferMetadata;

    public final ShareTarget shareTarget;
}
