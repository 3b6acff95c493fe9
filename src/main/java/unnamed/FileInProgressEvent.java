/*
 * File event for an attachment still being transferred, identified by its numeric id; equality,
 * hashing and the text form all use only that id.
 */
package unnamed;

public final class FileInProgressEvent implements FileEvent {
    public final long attachmentId;

    public FileInProgressEvent(long attachmentId) {
        this.attachmentId = attachmentId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FileInProgressEvent)) {
            return false;
        }
        FileInProgressEvent fileInProgressEvent = (FileInProgressEvent) obj;
        return this.attachmentId == fileInProgressEvent.attachmentId;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode folds the high and low 32 bits together, so the whole id takes part in the
        // hash.
        return Long.hashCode(this.attachmentId);
    }

    @Override
    public final String toString() {
        return "FileInProgress(attachmentId=" + this.attachmentId + ")";
    }
}
