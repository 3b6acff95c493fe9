/*
 * Share content seen before the transfer finishes, paired with the TransferData that carries the
 * accept and reject handlers. The lists are taken straight from the ShareContent at construction:
 * files are the raw file attachments with no resolved URIs, and texts are only the URL
 * attachments, with no text attachments added. Equality covers both content and transferData.
 */
package unnamed;

import java.util.List;

public final class IncompleteShareContent implements ShareContent2 {
    public final ShareContent content;
    public final TransferData transferData;
    private final List files;
    public final List folders;
    private final List texts;

    public IncompleteShareContent(ShareContent shareContent, TransferData transferData) {
        this.content = shareContent;
        this.transferData = transferData;
        this.files = shareContent.fileAttachments;
        this.texts = shareContent.urlAttachments;
        this.folders = shareContent.folderAttachments;
    }

    @Override
    public final List getFiles() {
        return this.files;
    }

    @Override
    public final List getFolders() {
        return this.folders;
    }

    @Override
    public final List getTexts() {
        return this.texts;
    }

    public final TransferData getTransferData() {
        return this.transferData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IncompleteShareContent)) {
            return false;
        }
        IncompleteShareContent incompleteShareContent = (IncompleteShareContent) obj;
        return Closeables.equal(this.content, incompleteShareContent.content) && Closeables.equal(this.transferData, incompleteShareContent.transferData);
    }

    @Override
    public final int hashCode() {
        int i;
        int hashCode = this.content.hashCode() * 31;
        TransferData transferData = this.transferData;
        // transferData may be null; it then adds 0, so content alone decides the hash.
        if (transferData == null) {
            i = 0;
        } else {
            i = transferData.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        return "Incomplete(content=" + this.content + ", transferData=" + this.transferData + ")";
    }
}
