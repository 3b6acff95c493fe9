/*
 * Registers a file with the device media index and, where it can, returns its content Uri. The
 * MIME prefix picks the path. Types not starting with image/, video/ or audio/ are rejected. A
 * call without awaitScan only starts a background scan, and an awaited call waits up to five
 * seconds for a scanned Uri. Only when that wait yields nothing does it insert a MediaStore row,
 * marked pending and then unmarked, and broadcast a scan request for the file.
 */
package unnamed

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import kotlinx.coroutines.withTimeoutOrNull
import java.io.File

object MediaUtils {
    @JvmField val LOG = LogTag.of("com/google/android/mosey/utils/MediaUtils")
    

    /**
     * Returns null for types outside image/, video/ and audio/, when the scan is not awaited,
     * or when the MediaStore insert fails.
     */
    suspend fun addToMediaStore(
        context: Context,
        file: File,
        mimeType: String,
        awaitScan: Boolean
    ): Uri? {
        // The prefix test is case-sensitive, so IMAGE/JPEG is rejected while image/jpeg passes.
        val isMedia = mimeType.startsWith("image/") ||
                mimeType.startsWith("video/") ||
                mimeType.startsWith("audio/")
        if (!isMedia) {
            LOG.debug().withSite(800).log("Not a recognized media type prefix for MediaStore: %s", mimeType)
            return null
        }

        // Without awaiting, the scan runs in the background and indexes the file itself, so no
        // MediaStore row is inserted below.
        if (!awaitScan) {
            // The scan result reaches only the MediaScanCallback, so the caller gets null even
            // when this scan succeeds.
            MediaScannerConnection.scanFile(
                context.getApplicationContext(),
                arrayOf<String>(file.getAbsolutePath()),
                arrayOf<String>(mimeType),
                MediaScanCallback(file, 1)
            )
            return null
        } else {
            // withTimeoutOrNull gives null after 5000 ms. A null from the block itself looks the
            // same. Either way control falls through to the insert, although the log speaks of a
            // timeout.
            val scanUri = withTimeoutOrNull(5000L) {
                Lambdas.scoped(WifiScanSuspendLambda(context, file, mimeType, null, 2))(this)
            } as Uri?
            
            if (scanUri != null) {
                LOG.info().withSite(799).log("Media scanner successfully returned URI: %s for file: %s", scanUri, file.getName())
                return scanUri
            }
            LOG.warning().withSite(798).log("Media scanner timed out for file: %s. Attempting MediaStore insert instead.", file.getName())
        }

        val values = ContentValues()
        values.put("_display_name", file.getName())
        values.put("mime_type", mimeType)
        values.put("_size", file.length())
        // MediaStore date columns take seconds, so the millisecond clock is divided by 1000:
        // 12,345 ms is stored as 12.
        values.put("date_added", System.currentTimeMillis() / 1000)
        values.put("date_modified", System.currentTimeMillis() / 1000)
        
        // The top-level folder follows the prefix and ends with a separator: image/png goes under
        // Pictures/, video/mp4 under Movies/ and audio types under Music/.
        var relativePath = if (mimeType.startsWith("image/")) {
            Environment.DIRECTORY_PICTURES + File.separator
        } else if (mimeType.startsWith("video/")) {
            Environment.DIRECTORY_MOVIES + File.separator
        } else {
            (if (mimeType.startsWith("audio/")) Environment.DIRECTORY_MUSIC else Environment.DIRECTORY_DOWNLOADS) + File.separator
        }
        
        // The row starts as pending, which keeps it hidden from other apps until is_pending is
        // cleared below.
        values.put("is_pending", true)
        values.put("relative_path", relativePath)
        
        val uri = if (mimeType.startsWith("image/")) {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        } else if (mimeType.startsWith("video/")) {
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        } else if (mimeType.startsWith("audio/")) {
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        } else {
            MediaStore.Downloads.EXTERNAL_CONTENT_URI
        }
        
        val insertedUri = context.getContentResolver().insert(uri, values)
        if (insertedUri == null) {
            LOG.error().withSite(796).log("Failed to insert into MediaStore for file: %s", file.getName())
            return null
        }
        
        LOG.debug().withSite(793).log("MediaStore URI created: %s for file: %s", insertedUri, file.getName())
        
        val contentResolver = context.getContentResolver()
        val cv = ContentValues()
        cv.put("is_pending", false)
        // update returns the number of rows changed. A zero only logs an error, and the method
        // still returns the inserted Uri.
        if (contentResolver.update(insertedUri, cv, null, null) > 0) {
            LOG.debug().withSite(795).log("MediaStore IS_PENDING unset successfully for: %s", insertedUri)
        } else {
            LOG.error().withSite(794).log("Failed to unset IS_PENDING for: %s", insertedUri)
        }
        
        // Broadcast scanner intent
        context.sendBroadcast(Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file)))
        
        return insertedUri
    }
}
