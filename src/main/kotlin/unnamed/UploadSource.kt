package unnamed

import java.io.File
import kotlinx.coroutines.flow.Flow

/** The body of an upload, written into a file of a transfer; the flow gives the bytes received so far. */
interface UploadSource {
    fun receiveInto(file: File, transfer: ShareTargetInfo, totalBytes: Long): Flow<Long>
}
