/*
 * Share data that holds the received ShareContent and a MoseyTransferData, which may be null. Its
 * lists come straight from the content without conversion, and texts are taken only from url
 * attachments.
 */
package unnamed;

import java.util.List;

public final class IncompleteShareData implements ShareData {
    public final ShareContent content;
    public final MoseyTransferData transferData;
    public final List files;
    private final List texts;
    public final List folders;

    public IncompleteShareData(ShareContent content, MoseyTransferData transferData) {
        this.content = content;
        this.transferData = transferData;
        this.files = content.fileAttachments;
        // Only url attachments count as texts here; the content's text attachments are not exposed
        // by getTexts.
        this.texts = content.urlAttachments;
        this.folders = content.folderAttachments;
    }

    @Override
    public final List getFiles() {

        return files;
    }

    @Override
    public final List getFolders() {
        return folders;
    }

    @Override
    public final List getTexts() {
        return texts;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IncompleteShareData)) {
            return false;
        }

        IncompleteShareData otherShareData = (IncompleteShareData) other;
        if (!KotlinIntrinsics.areEqual(content, otherShareData.content)) {
            return false;
        }

        if (!KotlinIntrinsics.areEqual(transferData, otherShareData.transferData)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is content's hash times 31 plus the transferData hash, or plus 0 when
        // transferData is null; for example, content hash 2 and no transferData give 62.
        int result = content.hashCode() * 31;
        MoseyTransferData data = transferData;
        return result + (data == null ? 0 : data.hashCode());
    }

    @Override
    public final String toString() {
        ShareContent shareContent = content;
        MoseyTransferData data = transferData;
        return "Incomplete(content=" + shareContent + ", transferData=" + data + ")";
    }
}
