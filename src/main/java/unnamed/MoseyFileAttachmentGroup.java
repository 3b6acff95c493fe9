/*
 * Value object that pairs a parent folder with its list of attachments; equality, hashing and text
 * are all built from both fields.
 */
package unnamed;

import java.util.List;

public final class MoseyFileAttachmentGroup {
    public final String parentFolder;
    public final List attachments;

    public MoseyFileAttachmentGroup(String parentFolder, List attachments) {
        // A null list is rejected with NullPointerException up front; parentFolder gets no such
        // check.
        attachments.getClass();
        this.parentFolder = parentFolder;
        this.attachments = attachments;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof MoseyFileAttachmentGroup)) {
                return false;
            }
            MoseyFileAttachmentGroup moseyFileAttachmentGroup = (MoseyFileAttachmentGroup) obj;
            if (!Closeables.areEqual(this.parentFolder, moseyFileAttachmentGroup.parentFolder)) {
                return false;
            }
            if (!Closeables.areEqual(this.attachments, moseyFileAttachmentGroup.attachments)) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the two field hashes with multiplier 31; for example, hashes 2 and 5 give
        // 2*31+5 = 67.
        return (this.parentFolder.hashCode() * 31) + this.attachments.hashCode();
    }

    @Override
    public final String toString() {
        return "MoseyFileAttachmentGroup(parentFolder=" + this.parentFolder + ", attachments=" + this.attachments + ")";
    }
}
