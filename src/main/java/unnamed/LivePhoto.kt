/*
 * Packs a still image and its video into a bundle folder named after the image, either as
 * ZipOutputStream entries or as ArchiveSink entries. Both writers emit the same four entries in
 * the same order: the folder, the image, the video, then metadata.plist. Each file entry is
 * opened, filled by a CallbackTask run through runTask, and closed before the next one starts. The
 * alias fields and the writeToZip and writeToFolder wrappers repeat existing members under other
 * names.
 */
package unnamed

import android.content.Context
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

data class LivePhoto(
    @JvmField val videoFile: File,
    @JvmField val imageFile: File
) {
    /** The names ShareContent reads the two files by. */
    @JvmField val video: File = videoFile
    @JvmField val image: File = imageFile

    suspend fun writeVideoZip(context: Context, zos: ZipOutputStream) {
        // The folder name is the image name without its extension plus a trailing slash, which
        // ZipEntry treats as a directory: IMG_1.jpg gives IMG_1.pvt/, and the image entry becomes
        // IMG_1.pvt/IMG_1.jpg.
        val pvtBundleName = imageFile.nameWithoutExtension + ".pvt/"
        
        // Directory entry
        val dirEntry = ZipEntry(pvtBundleName)
        dirEntry.time = System.currentTimeMillis()
        dirEntry.size = 0
        zos.putNextEntry(dirEntry)
        zos.closeEntry()
        
        // Image file
        val imageEntry = ZipEntry(pvtBundleName + imageFile.name)
        imageEntry.time = System.currentTimeMillis()
        imageEntry.size = imageFile.length()
        zos.putNextEntry(imageEntry)
        // putNextEntry must come before the task writes and closeEntry after it, so the written
        // bytes land inside this entry.
        runTask(CallbackTask(this, zos, 18))
        zos.closeEntry()

        // Video file
        val videoEntry = ZipEntry(pvtBundleName + videoFile.name)
        videoEntry.time = System.currentTimeMillis()
        videoEntry.size = videoFile.length()
        zos.putNextEntry(videoEntry)
        runTask(CallbackTask(this, zos, 19))
        zos.closeEntry()

        // Metadata plist
        val metaEntry = ZipEntry(pvtBundleName + "metadata.plist")
        metaEntry.time = System.currentTimeMillis()
        // Unlike the image and video entries, this one declares a fixed 256-byte size instead of a
        // measured length, and its task gets the Context instead of this LivePhoto.
        metaEntry.size = 256L
        zos.putNextEntry(metaEntry)
        runTask(CallbackTask(context, zos, 20))
        zos.closeEntry()
    }

    suspend fun writeToSink(context: Context, sink: ArchiveSink) {
        // Sink paths start with ./ and have no trailing slash, so IMG_1.jpg gives ./IMG_1.pvt, and
        // a / is added when each child path is built.
        val pvtBundleName = "./" + imageFile.nameWithoutExtension + ".pvt"

        // Directory entry
        val dirEntry = SinkEntry(pvtBundleName)
        dirEntry.mode = 0x41ed
        // Sink times are whole seconds, unlike the millisecond ZipEntry times: 12,345 ms becomes
        // 12.
        dirEntry.modTime = System.currentTimeMillis() / 1000L
        dirEntry.size = 0
        sink.putEntry(dirEntry)
        sink.closeEntry()

        // Image file
        val imageEntry = SinkEntry(pvtBundleName + "/" + imageFile.name)
        imageEntry.mode = 0x81a4
        imageEntry.modTime = System.currentTimeMillis() / 1000L
        imageEntry.size = imageFile.length()
        sink.putEntry(imageEntry)
        runTask(CallbackTask(this, sink, 15))
        sink.closeEntry()

        // Video file
        val videoEntry = SinkEntry(pvtBundleName + "/" + videoFile.name)
        videoEntry.mode = 0x81a4
        videoEntry.modTime = System.currentTimeMillis() / 1000L
        videoEntry.size = videoFile.length()
        sink.putEntry(videoEntry)
        runTask(CallbackTask(this, sink, 16))
        sink.closeEntry()

        // Metadata plist
        val metaEntry = SinkEntry(pvtBundleName + "/metadata.plist")
        metaEntry.mode = 0x81a4
        metaEntry.modTime = System.currentTimeMillis() / 1000L
        metaEntry.size = 256L
        sink.putEntry(metaEntry)
        runTask(CallbackTask(context, sink, 17))
        sink.closeEntry()
    }

    /** The names ArchiveSuspendFunction calls. */
    suspend fun writeToZip(context: Context, zos: ZipOutputStream) = writeVideoZip(context, zos)

    suspend fun writeToFolder(context: Context, sink: ArchiveSink) = writeToSink(context, sink)
}
