/*
 * Turns an attachment whose name looks like a motion photo into a LivePhoto. The image is copied
 * into the cache folder, a video is extracted beside it as .mp4, and both files are tagged with a
 * shared content identifier. When SettingsHolder reports enabled, identifiers already present and
 * equal in both files are reused; otherwise a fresh random UUID is written to each. Failures to
 * open, extract or tag are logged and yield null. estimateExactSize applies the same name and Uri
 * checks, then runs a size task without copying.
 */
package unnamed

import android.content.Context
import com.google.android.gms.nearby.sharing.FileAttachment
import com.google.android.mosey.livephoto.LivePhotoPuller
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID
import java.util.regex.Pattern
import kotlin.coroutines.CoroutineContext

class MotionPhotoConverter(
    val context: Context,
    private val scope: CoroutineContext
) {
    companion object {
        val LOG = LogTag.of("com/google/android/mosey/motion/MotionPhotoConverter")
        /**
         * The whole name must match. It starts with a character that is neither whitespace nor a
         * slash, has no slashes after that, and has MP just before the dot and a listed extension
         * in all-lower or all-upper case. PXL_1.MP.jpg matches, while PXL_1.jpg, PXL_1.MP.Jpg and
         * PXL_1.MP.jpg.bak do not.
         */
        val MOTION_PHOTO_PATTERN: Pattern = Pattern.compile(
            "^([^\\s\\/\\\\][^\\/\\\\]*MP)\\.(JPG|jpg|JPEG|jpeg|HEIC|heic|AVIF|avif)",
            0
        )
    }

    /** [extractLivePhoto] under the name ConvertMotionPhotoContinuation resumes. */
    suspend fun convertMotionPhoto(attachment: FileAttachment): LivePhoto? = extractLivePhoto(attachment)

    suspend fun extractLivePhoto(attachment: FileAttachment): LivePhoto? {
        val filename = attachment.a
        if (!MOTION_PHOTO_PATTERN.matcher(filename).matches()) return null
        
        val uri = attachment.d ?: return null
        // The copy keeps the same name inside cacheDir, and FileOutputStream replaces any earlier
        // file of that name.
        val imageFile = File(context.cacheDir, filename)
        
        val stream = try {
            UriOpener.open(context, uri, UriOpenMode.DEFAULT)
        } catch (e: FileNotFoundException) {
            LOG.warning().withCause(e).withSite(284).log("Failed to open motion photo")
            return null
        }
        if (stream == null) return null
        
        // use closes the output file once the copy task returns, before extraction reads it.
        FileOutputStream(imageFile).use { foss ->
            runTask(scope, TaskRunnable2(stream, foss, 1, null))
        }
        
        // The last extension is swapped: PXL_1.MP.jpg gives PXL_1.MP.mp4 in the same folder.
        val videoFile = File(imageFile.parentFile, imageFile.nameWithoutExtension + ".mp4")
        try {
            runTask(scope, TaskRunnable2(imageFile, videoFile, 0))
        } catch (e: Exception) {
            LOG.warning().withCause(e).withSite(283).log("Failed to extract video from motion photo")
            return null
        }
        
        if (SettingsHolder.values.get().isEnabled()) {
            try {
                val imageId = LivePhotoPuller.readImageContentId(imageFile.path)
                val videoId = LivePhotoPuller.readVideoContentId(videoFile.path)
                // Reuse needs both identifiers present and equal. Any other outcome, including a
                // read error caught below, falls through to writing a new UUID.
                if (imageId != null && videoId != null && imageId == videoId) {
                    return LivePhoto(videoFile = videoFile, imageFile = imageFile)
                }
            } catch (e: IllegalArgumentException) {
                LOG.warning().withCause(e).withSite(281).log("Failed to read image or video file")
            } catch (e: IOException) {
                LOG.warning().withCause(e).withSite(282).log("Failed to read content identifier from image or video")
            }
        }

        // One UUID goes into both files so they match. If the video write fails after the image
        // write, the image keeps the new value and the method returns null.
        val contentId = UUID.randomUUID()
        try {
            LivePhotoPuller.writeImageContentId(imageFile.path, contentId)
            LivePhotoPuller.writeVideoContentId(videoFile.path, contentId)
            return LivePhoto(videoFile = videoFile, imageFile = imageFile)
        } catch (e: Exception) {
            LOG.warning().withCause(e).withSite(280).log("Failed to write content identifier to image and video")
            return null
        }
    }

    suspend fun estimateExactSize(attachment: FileAttachment): Long? {
        val filename = attachment.a
        if (!MOTION_PHOTO_PATTERN.matcher(filename).matches()) return null
        
        val uri = attachment.d ?: return null
        
        try {
            // The task result is cast to Long?, and any exception while running it becomes null.
            return runTask(
                scope,
                UriStreamProvider(this, uri, attachment, 3)
            ) as Long?
        } catch (e: Exception) {
            LOG.warning().withCause(e).withSite(285).log("Failed to estimate Live Photo exact size")
            return null
        }
    }
}
