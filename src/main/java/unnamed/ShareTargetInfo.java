/*
 * Holds one share target as an immutable record: its id, identifier, device metadata, attachment
 * lists, status flag, connection medium, transfer metadata and an update callback. toShareTarget
 * turns it into a ShareTarget, starting from the metadata's request for the id and feeding it
 * every file, text and folder attachment. copy derives a new record from an old one under a bit
 * mask. equals and hashCode cover every field but connectionMedium.
 */
package unnamed;

import com.google.android.gms.nearby.sharing.FolderAttachment;
import com.google.android.gms.nearby.sharing.ShareTarget;
import com.google.android.gms.nearby.sharing.TextAttachment;
import com.google.android.gms.nearby.sharing.TransferMetadata;

public final class ShareTargetInfo {
    private final long id;
    public final TargetIdentifier targetIdentifier;
    public final DeviceMetadata metadata;
    public final ShareContent2 shareData;
    public final boolean isInitialStatus;
    public final int connectionMedium;
    public final TransferMetadata transferMetadata;
    private final Function2 transferUpdateCallback;

    public ShareTargetInfo(long id, TargetIdentifier targetIdentifier, DeviceMetadata metadata, ShareContent2 shareData, boolean isInitialStatus, int connectionMedium, TransferMetadata transferMetadata, Function2 transferUpdateCallback) {
        this.id = id;
        this.targetIdentifier = targetIdentifier;
        this.metadata = metadata;
        this.shareData = shareData;
        this.isInitialStatus = isInitialStatus;
        this.connectionMedium = connectionMedium;
        this.transferMetadata = transferMetadata;
        this.transferUpdateCallback = transferUpdateCallback;
    }

    // Each set bit in mask keeps the corresponding value of the source instance.
    public static ShareTargetInfo copy(ShareTargetInfo shareTargetInfo, ShareContent2 shareData, TransferMetadata transferMetadata, int mask) {
        // Cleared bits fall back to 0, null or false for id, identifier, metadata and status, but
        // to the passed shareData and transferMetadata for bits 8 and 0x40. For example, mask 0x4F
        // keeps id, identifier, metadata, shareData and transferMetadata and resets
        // isInitialStatus to false.
        long id = (mask & 1) != 0 ? shareTargetInfo.id : 0L;
        TargetIdentifier targetIdentifier = (mask & 2) != 0 ? shareTargetInfo.targetIdentifier : null;
        DeviceMetadata metadata = (mask & 4) != 0 ? shareTargetInfo.metadata : null;
        ShareContent2 newShareData = (mask & 8) != 0 ? shareTargetInfo.shareData : shareData;
        boolean isInitialStatus = (mask & 0x10) != 0 ? shareTargetInfo.isInitialStatus : false;
        TransferMetadata newTransferMetadata = (mask & 0x40) != 0 ? shareTargetInfo.transferMetadata : transferMetadata;
        // The callback is always carried over, and connectionMedium is always 0 in the copy,
        // whatever the mask.
        Function2 transferUpdateCallback = shareTargetInfo.transferUpdateCallback;
        // A null identifier, metadata, shareData or transferMetadata throws NullPointerException
        // here, so any mask without bits 2 and 4 always fails.
        targetIdentifier.getClass();
        metadata.getClass();
        newShareData.getClass();
        newTransferMetadata.getClass();
        return new ShareTargetInfo(id, targetIdentifier, metadata, newShareData, isInitialStatus, 0, newTransferMetadata, transferUpdateCallback);
    }

    public final long getId() {
        return this.id;
    }

    public final ShareTarget toShareTarget() {
        // Attachments are added after the request is built: files first, then texts, then folders.
        ShareTarget target = this.metadata.toRequest(this.id, true).a();
        ShareContent2 shareContent2 = this.shareData;
        // Files must be AttachmentItem instances; their inner sharingAttachment is what is handed
        // over.
        for (Object file : shareContent2.getFiles()) {
            target.i(((AttachmentItem) file).sharingAttachment);
        }
        // Every text element must be a TextAttachment, or the cast throws ClassCastException.
        for (Object text : shareContent2.getTexts()) {
            target.k((TextAttachment) text);
        }
        for (Object folder : shareContent2.getFolders()) {
            target.j((FolderAttachment) folder);
        }
        return target;
    }

    public final ShareContent2 getShareData() {
        return this.shareData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShareTargetInfo)) {
            return false;
        }
        ShareTargetInfo shareTargetInfo = (ShareTargetInfo) obj;
        if (this.id != shareTargetInfo.id || !Closeables.equal(this.targetIdentifier, shareTargetInfo.targetIdentifier) || !Closeables.equal(this.metadata, shareTargetInfo.metadata) || !Closeables.equal(this.shareData, shareTargetInfo.shareData) || this.isInitialStatus != shareTargetInfo.isInitialStatus) {
            return false;
        }
        // connectionMedium is not compared, so records that differ only in it are equal.
        int i = shareTargetInfo.connectionMedium;
        if (!Closeables.equal(this.transferMetadata, shareTargetInfo.transferMetadata) || !Closeables.equal(this.transferUpdateCallback, shareTargetInfo.transferUpdateCallback)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i;
        // Multiplying by 961, which is 31 times 31, steps over one slot with no term, so
        // connectionMedium never affects the hash, in line with equals. The callback may be null
        // and then adds 0.
        int hashCode = ((((((((((Long.hashCode(this.id) * 31) + this.targetIdentifier.hashCode()) * 31) + this.metadata.hashCode()) * 31) + this.shareData.hashCode()) * 31) + Boolean.hashCode(this.isInitialStatus)) * 961) + this.transferMetadata.hashCode()) * 31;
        Function2 function2 = this.transferUpdateCallback;
        if (function2 == null) {
            i = 0;
        } else {
            i = function2.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        return "ShareTargetInfo(id=" + this.id + ", targetIdentifier=" + this.targetIdentifier + ", metadata=" + this.metadata + ", shareData=" + this.shareData + ", isInitialStatus=" + this.isInitialStatus + ", connectionMedium=" + this.connectionMedium + ", transferMetadata=" + this.transferMetadata + ", transferUpdateCallback=" + this.transferUpdateCallback + ")";
    }
}
