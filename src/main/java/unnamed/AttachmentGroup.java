/*
 * Immutable value pairing an optional parent folder name with a list of attachments, with
 * equality, hashing and text output built from both fields.
 */
package unnamed;

import java.util.List;

public final class AttachmentGroup {
    public final String parentFolder;
    public final List attachments;

    public AttachmentGroup(String str, List list) {
        // getClass() throws NullPointerException for a null list, so attachments is never null and
        // hashCode can call it directly; only the folder may be null.
        list.getClass();
        this.parentFolder = str;
        this.attachments = list;
    }

    @Override  // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AttachmentGroup)) {
            return false;
        }
        AttachmentGroup attachmentGroup = (AttachmentGroup) obj;
        return FileUtils.safeEquals(this.parentFolder, attachmentGroup.parentFolder) && FileUtils.safeEquals(this.attachments, attachmentGroup.attachments);
    }

    @Override  // java.lang.Object
    public final int hashCode() {
        // A null parentFolder hashes as 0, matching equals, which accepts a null folder.
        return ((this.parentFolder == null ? 0 : this.parentFolder.hashCode()) * 31) + this.attachments.hashCode();
    }

    @Override  // java.lang.Object
    public final String toString() {
        return "MoseyFileAttachmentGroup(parentFolder=" + this.parentFolder + ", attachments=" + this.attachments + ")";
    }
}
