package unnamed

import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaScannerConnection

/** A received file reaches the media store when it is an image, video or sound, and only then. */
@RunWith(RobolectricTestRunner::class)
class MediaUtilsTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun anImageIsScannedOtherFilesAreLeftAlone() = runBlocking {
        val image = File(context.cacheDir, "IMG_1.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // Without awaiting, the scan indexes the file itself; no second, empty row is inserted.
        assertNull(MediaUtils.addToMediaStore(context, image, "image/jpeg", false))
        assertTrue(shadowOf(context.contentResolver).insertStatements.isEmpty())
        assertEquals(setOf(image.absolutePath), ShadowMediaScannerConnection.getSavedPaths())

        val text = File(context.cacheDir, "a.txt").apply { writeText("hello") }
        assertNull(MediaUtils.addToMediaStore(context, text, "text/plain", false))
        assertEquals(setOf(image.absolutePath), ShadowMediaScannerConnection.getSavedPaths())
    }
}
