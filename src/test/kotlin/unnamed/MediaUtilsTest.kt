package unnamed

import android.provider.MediaStore
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowMediaScannerConnection

/** A received file reaches the media store when it is an image, video or sound, and only then (J7). */
@RunWith(RobolectricTestRunner::class)
class MediaUtilsTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun anImageIsScannedAndInsertedOtherFilesAreLeftAlone() = runBlocking {
        val image = File(context.cacheDir, "IMG_1.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val uri = MediaUtils.addToMediaStore(context, image, "image/jpeg", false)!!
        assertTrue(uri.toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()))
        assertEquals(setOf(image.absolutePath), ShadowMediaScannerConnection.getSavedPaths())

        val text = File(context.cacheDir, "a.txt").apply { writeText("hello") }
        assertNull(MediaUtils.addToMediaStore(context, text, "text/plain", false))
        assertEquals(setOf(image.absolutePath), ShadowMediaScannerConnection.getSavedPaths())
    }
}
