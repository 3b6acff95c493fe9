package unnamed

import android.content.Context
import android.net.Uri
import com.google.android.gms.nearby.sharing.FileAttachment
import com.google.android.gms.nearby.sharing.FolderAttachment
import com.google.android.gms.nearby.sharing.TextAttachment
import java.nio.file.Path
import java.util.Optional
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.nio.ByteBuffer
import java.nio.CharBuffer
import java.nio.charset.CodingErrorAction
import java.util.function.BiFunction
import kotlin.coroutines.CoroutineContext
import kotlin.math.ceil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout

class ShareAttachmentPreparer {
    
    companion object {
        fun createPreparer(type: Int): SharePreparerStrategy = when (type) {
            1 -> LegacySharePreparer()
            else -> DefaultSharePreparer()
        }

        @JvmStatic
        fun getSizeLimit(): Long {
            return if (SettingsHolder.INSTANCE.getValues().isExtendedLimitEnabled()) {
                16868L
            } else {
                16804L
            }
        }

        private const val BUFFER_SIZE = 8192

        @JvmStatic
        fun copyWithName(file: FileAttachment, newName: String): FileAttachment = FileAttachmentBuilder(newName).apply {
            offset = file.g
            uri = file.d
            size = file.c
            type = file.b
            mimeType = file.f
            fileName = file.h
            existingSize = file.i
            totalBytes = file.j
            isDirectory = file.k
        }.build()

        /**
         * Extracts the top-level folder name from a relative parent path.
         * e.g. "Phone/Downloads" → "Phone", "Camera/Raw" → "Camera", "Photos" → "Photos"
         */
        fun topFolderName(parentPath: String): String? {
            val trimmed = parentPath.trim().trimStart('/')
            val slashIndex = trimmed.indexOf('/')
            val topFolder = if (slashIndex == -1) trimmed else trimmed.substring(0, slashIndex)
            return topFolder.trim().takeIf { it.isNotEmpty() }
        }

        /** Returns the cumulative prefixes of the path, e.g. "a", "a/b", "a/b/c", without empty ones. */
        @JvmStatic
        fun pathSegments(path: Path): List<String> =
            path.toString().split(File.separator).runningReduce { acc, cur -> "$acc${File.separator}$cur" }
                .filter { it.isNotEmpty() }
        
        @JvmStatic
        fun isInFolder(folder: FolderAttachment, fileInfo: EntryInfo): Boolean {
            val path = File(fileInfo.getName())
            val pathFormat: csw = csx()
            val name = fileInfo.getName()
            val mapper = csk(BiFunction<String, String, String> { _, relativePath -> relativePath })
            val placeholderCount = pathFormat.c
            chh.N(placeholderCount == 2, "format string has %s capturing placeholders; %s expected.", placeholderCount, 2)
            val fragments = pathFormat.a
            val capturing = pathFormat.b
            for (i in 1 until pathFormat.a()) {
                chh.M(fragments[i].isNotEmpty(), "Placeholders cannot be next to each other (%s)", pathFormat)
            }
            // Matches the literal fragments in order, collecting each capturing placeholder
            val matches: Optional<cjv<csb>> = if (name.startsWith(fragments[0])) run {
                val builder = cjv.j<csb>(placeholderCount)
                var index = fragments[0].length
                val placeholders = pathFormat.a()
                for (i in 1..placeholders) {
                    val literal: csf = if (i < placeholders) cpr.i(fragments[i]) else csi(fragments[i])
                    val placeholder: csf = cry(literal)
                    cpr.j(index, name)
                    val match: csb = Optional.ofNullable(placeholder.a(name, index)).orElse(null)
                        ?: return@run Optional.empty()
                    if (capturing[i - 1]) {
                        builder.g(match)
                    }
                    index = match.b + match.length() + fragments[i].length
                }
                val built = builder.f()
                if (index == name.length) Optional.ofNullable(built) else Optional.empty()
            } else {
                Optional.empty()
            }
            val function = css(mapper)
            // If the path doesn't match the format, fall back to checking that the path ends with the folder name
            val relativePath = (if (matches.isPresent) function.apply(matches.get()) as String? else null)
                ?: return path.path.lowercase().endsWith("/${folder.b.lowercase()}")

            return if (relativePath.isNotEmpty()) {
                relativePath.lowercase().split(File.separator).last() == folder.b.lowercase()
            }
            else {
                false
            }
        }
        
        @JvmStatic
        fun logError(t: Throwable?, message: String, vararg args: Any?) {
            ShareContent.logger.g().g(t).I(244).B(message, args)
        }

        fun <T> runBlockingWithTimeout(timeoutMillis: Long, context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
            runBlocking(context) { withTimeout(timeoutMillis, block) }

        /**
         * The bounded run MoseyExternalProvider calls (cancel, shutdown, discovery updates): the
         * timeout a Duration, the block a decompiled suspend lambda; null when the time runs out,
         * which the callers report as 13.
         */
        @JvmStatic
        @JvmName("runWithTimeout")
        fun runWithTimeout(timeout: kotlin.time.Duration, context: CoroutineContext, block: Any): Any? =
            runBlocking(context) { kotlinx.coroutines.withTimeoutOrNull(timeout) { Lambdas.scoped(block)(this) } }
    }
    
    suspend fun prepareShare(context: Context, items: List<Any>): ShareContent {
        if (items.isEmpty()) {
            return ShareContent()
        }

        val fileAttachments = items.filterIsInstance<FileAttachment>()

        val preparedFilesRaw = fileAttachments.map { attachment ->
            val fileName = attachment.a
            val processedAttachment = copyWithName(attachment, fileName)
            
            val checksumStream = processedAttachment.d?.let { uri ->
                val inputStream = when {
                    uri.scheme == "content" -> {
                        try {
                            context.contentResolver.openInputStream(uri)
                        } catch (e: FileNotFoundException) {
                            ShareContent.logger.g().g(e).I(248).r("Failed to open input stream for file: %s", uri)
                            null
                        }
                    }
                    uri.scheme == "file" -> {
                        try {
                            uri.path?.let { FileInputStream(it) }
                        } catch (e: FileNotFoundException) {
                            ShareContent.logger.g().g(e).I(247).r("Failed to open input stream for file: %s", uri)
                            null
                        }
                    }
                    else -> null
                }

                inputStream?.let { crc(crj.b, it) }
            }

            val checksum = if (LimitsHolder.isAsyncChecksumEnabled()) {
                kotlinx.coroutines.withContext(MoseyDispatchers.getIoDispatcher()) {
                    checksumStream?.use { cs ->
                        val buffer = ByteArray(BUFFER_SIZE)
                        while (cs.read(buffer) != -1) { /* drain: compute checksum as data flows through */ }
                        cs.a().c()
                    }
                }
            } else {
                checksumStream?.use { cs ->
                    val buffer = ByteArray(BUFFER_SIZE)
                    while (cs.read(buffer) != -1) { /* drain: compute checksum as data flows through */ }
                    cs.a().c()
                }
            }

            if (MotionPhotoConverter.MOTION_PHOTO_PATTERN.matcher(fileName).matches()) {
                AttachmentItem(true, false, processedAttachment, checksum, null, null)
            } else {
                AttachmentItem(false, false, processedAttachment, checksum, null, null)
            }
        }.toMutableList()

        val folderAttachments = preparedFilesRaw.filter { prepared ->
            val parentPath = prepared.sharingAttachment.h
            !parentPath.isNullOrEmpty()
        }

        // Group files that have a parent path by their top-level folder name.
        val grouped = folderAttachments.groupBy { prepared ->
            prepared.sharingAttachment.h?.let { topFolderName(it) }
        }

        val nearbyFolders = grouped
            .mapNotNull { (topLevelName, files) ->
                if (topLevelName != null) MoseyFileAttachmentGroup(topLevelName, files) else null
            }

        val fileAttachmentsResult = preparedFilesRaw.apply { removeAll { it in folderAttachments } }

        val textAttachments = items.filterIsInstance<TextAttachment>()
        
        val bufferSize = 8192
        val textFilesRaw = textAttachments
            .filterNot { it.b == 1 && !Uri.parse(it.a).scheme.isNullOrEmpty() }
            .mapIndexed { index, textAttachment ->
                val textFile = File(
                    context.cacheDir,
                    "text-$index.txt"
                )
                
                val text = textAttachment.a
                FileOutputStream(textFile).use { fos ->
                    if (text.length < bufferSize * 2) {
                        fos.write(text.toByteArray(Charsets.UTF_8))
                    } else {
                        val encoder = Charsets.UTF_8.newEncoder()
                            .onMalformedInput(CodingErrorAction.REPLACE)
                            .onUnmappableCharacter(CodingErrorAction.REPLACE)
                        
                        val inCharBuf = CharBuffer.allocate(bufferSize)
                        val outByteBuf = ByteBuffer.allocate(ceil(encoder.maxBytesPerChar()).toInt() * bufferSize)
                        
                        var inOffset = 0
                        var leftover = 0
                        
                        while (inOffset < text.length) {
                            val charsToCopy = minOf(bufferSize - leftover, text.length - inOffset)
                            val nextInOffset = inOffset + charsToCopy
                            text.toCharArray(inCharBuf.array(), leftover, inOffset, nextInOffset)
                            inCharBuf.limit(charsToCopy + leftover)
                            
                            check(encoder.encode(inCharBuf, outByteBuf, nextInOffset == text.length).isUnderflow)
                            
                            fos.write(outByteBuf.array(), 0, outByteBuf.position())
                            
                            if (inCharBuf.position() != inCharBuf.limit()) {
                                inCharBuf.put(0, inCharBuf.get())
                                leftover = 1
                            } else {
                                leftover = 0
                            }
                            inCharBuf.clear()
                            outByteBuf.clear()
                            inOffset = nextInOffset
                        }
                    }
                }
                
                val isTextWithoutSettingOne = SettingsHolder.INSTANCE.getValues().isTextTypeResetEnabled() && textAttachment.b == 1
                val processedTextAttachment = if (isTextWithoutSettingOne) {
                    TextAttachmentBuilder(textAttachment.a).apply { type = 0 }.build()
                } else {
                    textAttachment
                }
                
                MoseyTextAttachment(textFile, processedTextAttachment)
            }

        val urlAttachments = items.filterIsInstance<TextAttachment>()
            .filter { it.b == 1 && !Uri.parse(it.a).scheme.isNullOrEmpty() }

        // Handle FolderAttachments — pass them through directly
        val folderAttachmentsList = items.filterIsInstance<FolderAttachment>()

        // ShareContent's order: files, texts, URLs, folder groups, folders.
        return ShareContent(fileAttachmentsResult, textFilesRaw, urlAttachments, nearbyFolders, folderAttachmentsList)
    }
}
