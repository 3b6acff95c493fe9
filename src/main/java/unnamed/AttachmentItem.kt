package unnamed

import android.content.Context
import android.net.Uri
import com.google.android.gms.nearby.sharing.FileAttachment
import java.io.BufferedInputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlin.Unit
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Internal wrapper for FileAttachment that adds extra functionality for zip archive generation.
 * This class handles the complexity of writing attachments to streaming archive formats.
 */
internal data class AttachmentItem(
  @JvmField val isLivePhoto: Boolean,
  @JvmField val isNote: Boolean,
  @JvmField val sharingAttachment: FileAttachment,
  @JvmField val hash: Long?,
  @JvmField val livePhoto: LivePhoto?,
  @JvmField val livePhotoSize: Long?,
) {
  @JvmField val timestamp: Long = sharingAttachment.g

  @JvmField val fileName: String = sharingAttachment.a

  @JvmField val size: Long = sharingAttachment.c

  @JvmField val mimeType: String = sharingAttachment.f

  private val uri: Uri? = sharingAttachment.d

  /** Creates a copy of this attachment with live photo data extracted if needed. */
  suspend fun withLivePhoto(extractor: MotionPhotoConverter): AttachmentItem {
    // Returns this unchanged when it is not a live photo, its data is already extracted, or the
    // limit flag is off.
    if (!isLivePhoto || livePhoto != null || !LimitsHolder.isLimitFEnabled()) return this

    val extractedLivePhoto = extractor.extractLivePhoto(sharingAttachment)
    return if (extractedLivePhoto != null) {
      copy(livePhoto = extractedLivePhoto)
    } else {
      // When extraction finds nothing, the item is downgraded to a plain file, so later calls
      // return early instead of extracting again.
      return copy(isLivePhoto = false)
    }
  }

  /** Writes the attachment content directly to a streaming archive sink. */
  @Throws(IOException::class)
  @JvmName("writeContent")
  fun writeContent(context: Context, archiveSink: ArchiveSink): Result<Unit> {
    val fileUri = uri ?: return Result.failure(FileNotFoundException("File URI is null"))

    // Create an archive entry for this attachment
    val sanitizedCategory = sharingAttachment.h
    // Entries are placed under "./", and under the category folder when one is set, e.g.
    // "./<category>/<fileName>".
    val entryPath =
      if (!sanitizedCategory.isNullOrEmpty()) {
        "./$sanitizedCategory/$fileName"
      } else {
        "./$fileName"
      }
    // The mode 0x81A4 is octal 100644: a regular file with rw-r--r-- permissions.
    val zipEntry = ArchiveEntry(entryPath)
    // Set appropriate metadata
    zipEntry.setMode(0x81A4) // -rw-r--r--
    // Falls back to the current time when the file's metadata gives no timestamp.
    val timestamp =
      DocumentFiles.queryModifiedTime(context, fileUri)
        ?: System.currentTimeMillis().toDuration(DurationUnit.MILLISECONDS)
    zipEntry.lastModified = timestamp.inWholeSeconds

    // A rejected size fails here, before putArchiveEntry, so no entry is left open in the sink.
    try {
      zipEntry.setSize(size)
    } catch (e: Exception) {
      logger.f().g(e).I(245).r("File too large: %s", fileName)
      return Result.failure(e)
    }

    // Start the entry
    archiveSink.putArchiveEntry(zipEntry)

    // Stream content to archive
    DocumentFiles.INSTANCE.openInputStream(context, fileUri).use { inputStream ->
      val bufferedInput = inputStream as? BufferedInputStream ?: inputStream.buffered()
      // Errors while reading or writing propagate as IOException rather than as a failed Result.
      bufferedInput.transferTo(archiveSink)
    }

    // Close the entry
    archiveSink.closeArchiveEntry()
    return Result.success(Unit)
  }

  /** Writes the attachment to a ZIP output stream. */
  @Throws(IOException::class)
  @JvmName("writeToZip")
  fun writeToZip(context: Context, zipOutputStream: ZipOutputStream): Result<Unit> {
    val fileUri = uri ?: return Result.failure(FileNotFoundException("File URI is null"))

    // Create a zip entry for this attachment
    val sanitizedCategory = sharingAttachment.h
    // Unlike writeContent, these names carry no "./" prefix.
    val entryName =
      if (!sanitizedCategory.isNullOrEmpty()) {
        "$sanitizedCategory/$fileName"
      } else {
        fileName
      }
    val zipEntry = ZipEntry(entryName)
    val timestamp =
      DocumentFiles.queryModifiedTime(context, fileUri)
        ?: System.currentTimeMillis().toDuration(DurationUnit.MILLISECONDS)
    zipEntry.setTime(timestamp.inWholeMilliseconds)
    // ZipEntry.setSize throws IllegalArgumentException for a negative size, and it is not caught
    // here.
    zipEntry.setSize(size)

    // Start the entry
    zipOutputStream.putNextEntry(zipEntry)

    // Stream content to zip
    DocumentFiles.INSTANCE.openInputStream(context, fileUri).use { inputStream ->
      val bufferedInput = inputStream as? BufferedInputStream ?: inputStream.buffered()
      bufferedInput.transferTo(zipOutputStream)
    }

    // Close the entry
    zipOutputStream.closeEntry()
    return Result.success(Unit)
  }

  /** Check if this attachment is a match for a live photo file entry. */
  fun isLivePhotoFile(entry: EntryInfo): Boolean {
    // Only directories count. The candidate's last path segment must end with the attachment's
    // base name plus ".pvt", compared in lowercase.
    if (!entry.isDirectory || !isLivePhoto) return false
    val candidateName = File(entry.name).name.lowercase()
    val assetName = fileName.lowercase()
    return candidateName.endsWith("${assetName.fileBaseName()}.pvt")
  }

  /** Check whether this attachment metadata and a zip entry point to the same file */
  fun matchesFile(entry: EntryInfo): Boolean {
    // Entries without isCompressed never match.
    if (!entry.isCompressed) {
      return false
    }
    val candidatePath = File(entry.name)
    val candidateName = candidatePath.name.lowercase()

    return if (isLivePhoto) {
      // A live photo's image or video part must sit inside a folder, and that folder's base name
      // is what gets compared with the attachment's.
      val parentFolder = candidatePath.parentFile ?: return false
      val image =
        candidateName.endsWith(".jpg") ||
          candidateName.endsWith(".png") ||
          candidateName.endsWith(".heic") ||
          candidateName.endsWith(".jpeg")
      val video = candidateName.endsWith(".mp4") || candidateName.endsWith(".mov")

      if (!image && !video) return false

      if (!candidateName.startsWith(".")) {
        val folderName = parentFolder.name.fileBaseName() ?: return false
        folderName == fileName.fileBaseName()
      } else false
    } else if (isNote) {
      // A note without a base name is compared as "note.txt".
      val name = candidateName.fileBaseName() ?: "note"
      return "$name.txt" == fileName.lowercase()
    } else {
      candidateName == fileName.lowercase()
    }
  }

  override fun toString(): String =
    "MoseyFileAttachment(isLivePhoto=$isLivePhoto, isNote=$isNote, sharingAttachment=$sharingAttachment, hash=$hash, livePhoto=$livePhoto, livePhotoSize=$livePhotoSize)"

  companion object {
    private val logger = cmg.k("com/google/android/mosey/data/MoseyFileAttachment")

    /** The name without its last extension; null when it has none. */
    private fun String.fileBaseName(): String? = substringBeforeLast('.', "").ifEmpty { null }
  }
}
