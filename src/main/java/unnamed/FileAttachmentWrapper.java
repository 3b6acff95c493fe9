/*
 * Wraps a FileAttachment together with live-photo and note flags, an optional hash and an optional
 * LivePhoto, copying creation time, name, size, MIME type and URI out of it at construction.
 * matchesFilter decides whether an archive entry described by a ChunkInfo belongs to this
 * attachment, using separate rules for notes, live photos and plain files. writeTo and writeToZip
 * stream the content behind the URI into an archive or a ZipOutputStream as a single entry, dated
 * with the media's date taken or the current time. Both return a failure value on a missing URI
 * and dcr.a on success.
 */
package unnamed;

import kotlin.time.DurationUnit;
import android.content.Context;
import android.net.Uri;

import com.google.android.gms.nearby.sharing.FileAttachment;

import j$.io.InputStreamRetargetClass;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class FileAttachmentWrapper {
    private static final Logger3 LOGGER = Logger3.getLogger("com/google/android/mosey/data/MoseyFileAttachment");
    public final long creationTime;
    public final String fileName;
    public final long fileSize;
    public final Long hash;
    public final boolean isLivePhoto;
    public final boolean isNote;
    public final String mimeType;
    public final LivePhoto livePhoto;
    public final FileAttachment sharingAttachment;
    private final Uri uri;

    /**
     * The copied fields are read from the attachment once here, so they reflect the attachment as
     * it was at construction.
     */
    public FileAttachmentWrapper(boolean z, boolean z2, FileAttachment fileAttachment, Long l, LivePhoto livePhoto) {
        this.isLivePhoto = z;
        this.isNote = z2;
        this.sharingAttachment = fileAttachment;
        this.hash = l;
        this.livePhoto = livePhoto;
        this.creationTime = fileAttachment.g;
        this.fileName = fileAttachment.a_2;
        this.fileSize = fileAttachment.c;
        this.mimeType = fileAttachment.f;
        this.uri = fileAttachment.d;
    }

    /**
     * Each set bit in i keeps the old value and each clear bit uses the parameter: 1 isLivePhoto,
     * 4 attachment, 16 livePhoto. isNote (bit 2) and hash (bit 8) have no parameter and fall back
     * to false and null. Example: i = 29 (16+8+4+1) keeps everything except isNote, which becomes
     * false.
     */
    public static FileAttachmentWrapper copyWith(FileAttachmentWrapper fileAttachmentWrapper, boolean z, FileAttachment fileAttachment, LivePhoto livePhoto, int i) {
        if ((i & 1) != 0) {
            z = fileAttachmentWrapper.isLivePhoto;
        }
        boolean z2 = (i & 2) != 0 ? fileAttachmentWrapper.isNote : false;
        if ((i & 4) != 0) {
            fileAttachment = fileAttachmentWrapper.sharingAttachment;
        }
        FileAttachment fileAttachment2 = fileAttachment;
        Long l = (i & 8) != 0 ? fileAttachmentWrapper.hash : null;
        if ((i & 16) != 0) {
            livePhoto = fileAttachmentWrapper.livePhoto;
        }
        // Throws NullPointerException if the chosen attachment is null, before the constructor
        // dereferences it.
        fileAttachment2.getClass();
        return new FileAttachmentWrapper(z, z2, fileAttachment2, l, livePhoto);
    }

    /**
     * Returns false for an invalid chunk. Otherwise it compares the lowercased last path component
     * of the chunk name against fileName, with different rules for notes, plain files and live
     * photos.
     */
    public final boolean matchesFilter(ChunkInfo chunkInfo) {
        chunkInfo.getClass();
        if (!chunkInfo.isValid()) {
            return false;
        }
        File file = new File(chunkInfo.getName());
        String name = file.getName();
        name.getClass();
        // Locale.ROOT keeps lowercasing independent of the device language, so extension checks
        // such as ".heic" behave the same everywhere.
        Locale locale = Locale.ROOT;
        locale.getClass();
        String strToLowerCase = name.toLowerCase(locale);
        strToLowerCase.getClass();
        if (!this.isLivePhoto) {
            if (this.isNote) {
                String strNormalizeName = StreamReader.normalizeName(strToLowerCase);
                // A note matches on its normalized entry name plus ".txt"; when normalizeName
                // returns null, the name "note.txt" is compared instead.
                return CoroutineUtilsKt.namesMatch((strNormalizeName != null ? strNormalizeName : "note").concat(".txt"), this.fileName);
            }
            return CoroutineUtilsKt.namesMatch(strToLowerCase, this.fileName);
        }
        // A live-photo part must sit inside a folder, because the match is made on the folder name
        // rather than on the file name.
        File parentFile = file.getParentFile();
        if (parentFile == null) {
            return false;
        }
        // Example: entry "abc/Live.HEIC" lowercases to "live.heic", which passes as an image;
        // ".mp4" or ".mov" parts pass only when FeatureFlags.isLivePhotoEnabled() is true.
        boolean zEndsWith = CoroutineUtilsKt.endsWith(strToLowerCase, ".jpg") || CoroutineUtilsKt.endsWith(strToLowerCase, ".png") || CoroutineUtilsKt.endsWith(strToLowerCase, ".heic") || CoroutineUtilsKt.endsWith(strToLowerCase, ".jpeg");
        boolean zEndsWith2 = CoroutineUtilsKt.endsWith(strToLowerCase, ".mp4") || CoroutineUtilsKt.endsWith(strToLowerCase, ".mov");
        if (!zEndsWith && (!FeatureFlags.isLivePhotoEnabled() || !zEndsWith2)) {
            return false;
        }
        // Names starting with "." are rejected even when the extension matches.
        if (CoroutineUtilsKt.startsWith(strToLowerCase, ".")) {
            return false;
        }
        String name2 = parentFile.getName();
        name2.getClass();
        String strNormalizeName2 = StreamReader.normalizeName(name2);
        if (strNormalizeName2 == null) {
            return false;
        }
        String str2 = this.fileName;
        str2.getClass();
        // The folder name and fileName are both normalized before comparing; a null result for the
        // folder already returned false above.
        return CoroutineUtilsKt.namesMatch(strNormalizeName2, StreamReader.normalizeName(str2));
    }

    /**
     * Returns a failure value for a null URI or an unsettable size. Stream and archive exceptions
     * propagate instead.
     */
    public final Object writeTo(Context context, ArchiveOutput archiveOutput) throws IOException {
        Uri uri = this.uri;
        if (uri == null) {
            return CoroutineUtilsKt.failure(new FileNotFoundException("File URI is null"));
        }
        ArchiveEntry newEntry;
        String str = this.sharingAttachment.h;
        // A non-empty folder in the attachment nests the entry, e.g. folder "Photos" and file
        // "a.jpg" give "./Photos/a.jpg"; otherwise the entry is "./a.jpg".
        if (str != null && str.length() != 0) {
            String str2 = this.fileName;
            newEntry = new ArchiveEntry("./" + str + "/" + str2);
        } else {
            String str3 = this.fileName;
            newEntry = new ArchiveEntry("./".concat(String.valueOf(str3)));
        }
        ArchiveEntry archiveEntry = newEntry;
        archiveEntry.setMode(33188L);
        // The date taken is queried only on Android Q or later; when it is missing the current
        // wall-clock time is used.
        Duration2 durationQueryDateTaken = SdkChecks.isQOrLater() ? FileHelper.queryDateTaken(context, uri) : null;
        long j = durationQueryDateTaken != null ? durationQueryDateTaken.millis : CoroutineUtilsKt.convert(System.currentTimeMillis(), DurationUnit.MILLISECONDS);
        archiveEntry.lastModified = Duration2.toArchiveTime(j);
        // setSize runs before putArchiveEntry, so a rejected size is logged and returned as a
        // failure without leaving an open entry in the archive.
        try {
            archiveEntry.setSize(this.fileSize);
        } catch (Exception e) {
            ((LogApi) ((LogApi) LOGGER.atWarning()).withCause(e)).atLine(178).log("File too large: %s", this.fileName);
            return CoroutineUtilsKt.failure(e);
        }
        archiveOutput.putArchiveEntry(archiveEntry);
        InputStream inputStreamOpenInputStream = FileHelper.INSTANCE.openInputStream(context, uri);
        try {
            // The URI stream is copied through an 8192-byte buffer into the archive's current
            // entry.
            InputStreamRetargetClass.transferTo(new BufferedInputStream(inputStreamOpenInputStream, 8192), archiveOutput);
        } catch (Throwable th) {
            // On failure the stream is closed with the original throwable passed along, and that
            // throwable is rethrown so closeArchiveEntry is skipped.
            try {
                throw th;
            } finally {
                FileUtils.closeFinally(inputStreamOpenInputStream, th);
            }
        }
        FileUtils.closeFinally(inputStreamOpenInputStream, null);
        // The entry is closed only after the input stream has been closed on the success path.
        archiveOutput.closeArchiveEntry();
        return dcr.a;
    }

    /**
     * Zip variant of writeTo: entry names have no "./" prefix ("Photos/a.jpg" or "a.jpg"), and the
     * time is converted with toZipTime instead of toArchiveTime.
     */
    public final Object writeToZip(Context context, ZipOutputStream zipOutputStream) throws IOException {
        ZipEntry zipEntry;
        Uri uri = this.uri;
        if (uri == null) {
            return CoroutineUtilsKt.failure(new FileNotFoundException("File URI is null"));
        }
        String str = this.sharingAttachment.h;
        if (str == null || str.length() == 0) {
            String str2 = this.fileName;
            zipEntry = new ZipEntry(str2);
        } else {
            String str3 = this.fileName;
            zipEntry = new ZipEntry(str + "/" + str3);
        }
        Duration2 durationQueryDateTaken = SdkChecks.isQOrLater() ? FileHelper.queryDateTaken(context, uri) : null;
        zipEntry.setTime(Duration2.toZipTime(durationQueryDateTaken != null ? durationQueryDateTaken.millis : CoroutineUtilsKt.convert(System.currentTimeMillis(), DurationUnit.MILLISECONDS)));
        // Unlike writeTo, a size that setSize rejects is thrown to the caller rather than returned
        // as a failure.
        zipEntry.setSize(this.fileSize);
        zipOutputStream.putNextEntry(zipEntry);
        InputStream inputStreamOpenInputStream = FileHelper.INSTANCE.openInputStream(context, uri);
        try {
            InputStreamRetargetClass.transferTo(new BufferedInputStream(inputStreamOpenInputStream, 8192), zipOutputStream);
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                FileUtils.closeFinally(inputStreamOpenInputStream, th);
            }
        }
        FileUtils.closeFinally(inputStreamOpenInputStream, null);
        zipOutputStream.closeEntry();
        return dcr.a;
    }

    @Override  // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FileAttachmentWrapper)) {
            return false;
        }
        FileAttachmentWrapper fileAttachmentWrapper = (FileAttachmentWrapper) obj;
        // The copied name, size, MIME type, time and URI are not compared on their own; they
        // follow from sharingAttachment, which is compared.
        return this.isLivePhoto == fileAttachmentWrapper.isLivePhoto && this.isNote == fileAttachmentWrapper.isNote && FileUtils.safeEquals(this.sharingAttachment, fileAttachmentWrapper.sharingAttachment) && FileUtils.safeEquals(this.hash, fileAttachmentWrapper.hash) && FileUtils.safeEquals(this.livePhoto, fileAttachmentWrapper.livePhoto);
    }

    @Override  // java.lang.Object
    public final int hashCode() {
        // Combines the same five values that equals compares, so equal wrappers always hash alike;
        // null hash or livePhoto contribute 0.
        return (((((((ObjectUtils.hashBoolean(this.isLivePhoto) * 31) + ObjectUtils.hashBoolean(this.isNote)) * 31) + this.sharingAttachment.hashCode()) * 31) + (this.hash == null ? 0 : this.hash.hashCode())) * 31) + (this.livePhoto == null ? 0 : this.livePhoto.hashCode());
    }

    @Override  // java.lang.Object
    public final String toString() {
        return "MoseyFileAttachment(isLivePhoto=" + this.isLivePhoto + ", isNote=" + this.isNote + ", sharingAttachment=" + this.sharingAttachment + ", hash=" + this.hash + ", livePhoto=" + this.livePhoto + ")";
    }

    /**
     * Convenience constructor that leaves livePhoto null.
     */
    public FileAttachmentWrapper(boolean z, boolean z2, FileAttachment fileAttachment, Long l) {
        this(z, z2, fileAttachment, l, null);
    }
}
