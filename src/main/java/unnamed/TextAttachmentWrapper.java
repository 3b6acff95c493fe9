/*
 * Pairs a TextAttachment with an optional File. Equality and hashing use only the attachment, so
 * two wrappers holding different files but equal attachments compare equal and hash alike.
 */
package unnamed;

import com.google.android.gms.nearby.sharing.TextAttachment;

import java.io.File;

public final class TextAttachmentWrapper {
    public static final Logger3 LOGGER = Logger3.getLogger("com/google/android/mosey/data/MoseyTextAttachment");
    public final File file;
    public final TextAttachment sharingAttachment;

    public TextAttachmentWrapper(File file, TextAttachment textAttachment) {
        // Throws NullPointerException for a null attachment, which hashCode relies on; file may be
        // null.
        textAttachment.getClass();
        this.file = file;
        this.sharingAttachment = textAttachment;
    }

    @Override  // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof TextAttachmentWrapper) {
            // The file is deliberately excluded here and in hashCode, keeping the two consistent.
            return FileUtils.safeEquals(this.sharingAttachment, ((TextAttachmentWrapper) obj).sharingAttachment);
        }
        return false;
    }

    @Override  // java.lang.Object
    public final int hashCode() {
        return this.sharingAttachment.hashCode();
    }

    @Override  // java.lang.Object
    public final String toString() {
        return "MoseyTextAttachment(file=" + this.file + ", sharingAttachment=" + this.sharingAttachment + ")";
    }
}
