/*
 * Immutable pair of a share target and its transfer metadata, with value-style equality, hashing
 * and text form; TransferCompletionCheck reads its metadata to decide when to stop.
 */
package unnamed;

import com.google.android.gms.nearby.sharing.ShareTarget;

import com.google.android.gms.nearby.sharing.TransferMetadata;

public final class TransferUpdateEvent2 {
    public final ShareTarget shareTarget;
    public final TransferMetadata transferMetadata;

    public TransferUpdateEvent2(ShareTarget shareTarget, TransferMetadata transferMetadata) {
        // getClass() throws NullPointerException for null metadata; shareTarget gets no such
        // check.
        transferMetadata.getClass();
        this.shareTarget = shareTarget;
        this.transferMetadata = transferMetadata;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TransferUpdateEvent2)) {
            return false;
        }
        TransferUpdateEvent2 transferUpdateEvent = (TransferUpdateEvent2) obj;
        // Both fields must match through FileUtils.areEqual for two events to be equal.
        if (!FileUtils.areEqual(this.shareTarget, transferUpdateEvent.shareTarget)) {
            return false;
        }
        if (!FileUtils.areEqual(this.transferMetadata, transferUpdateEvent.transferMetadata)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: a target hash of 2 and a metadata hash of 5 give 2 * 31 + 5 = 67.
        return (this.shareTarget.hashCode() * 31) + this.transferMetadata.hashCode();
    }

    @Override
    public String toString() {
        ShareTarget endpoint = this.shareTarget;
        TransferMetadata transferMetadata = this.transferMetadata;
        return "TransferUpdateEvent(shareTarget=" + endpoint + ", transferMetadata=" + transferMetadata + ")";
    }
}
