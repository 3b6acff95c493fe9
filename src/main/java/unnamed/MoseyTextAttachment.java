/*
 * Pairs a File with the TextAttachment it backs; equals and hashCode use only the TextAttachment.
 */
package unnamed;

import com.google.android.gms.nearby.sharing.TextAttachment;

import java.io.File;

public final class MoseyTextAttachment {
    public static final LogTag logger = LogTag.of("com/google/android/mosey/data/MoseyTextAttachment");
    public final File file;
    public final TextAttachment sharingAttachment;

    public MoseyTextAttachment(File file, TextAttachment attachment) {
        this.file = file;
        this.sharingAttachment = attachment;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof MoseyTextAttachment)) {
                return false;
            }
            // The file is ignored, so two instances with different files but equal attachments
            // compare equal and share a hash code.
            return Closeables.areEqual(this.sharingAttachment, ((MoseyTextAttachment) obj).sharingAttachment);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.sharingAttachment.hashCode();
    }

    @Override
    public final String toString() {
        return "MoseyTextAttachment(file=" + this.file + ", sharingAttachment=" + this.sharingAttachment + ")";
    }
}
