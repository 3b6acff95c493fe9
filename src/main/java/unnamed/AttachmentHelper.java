/*
 * Static helpers that turn a mixed list of share attachments into ShareContent, plus thin wrappers
 * over View, flow and source factory calls. In prepareAttachments, file attachments get sanitized
 * names and a checksum of their content or file URI. They are then grouped by the first segment of
 * their path, and each file that goes into a group is removed from the plain file list. Text
 * attachments whose b is not 1 are written to cache files, those with b equal to 1 pass through,
 * and folder attachments pass through unchanged. normalizePath decides both the grouping key and
 * the removal, so the two always agree.
 */
package unnamed;

import kotlin.time.DurationUnit;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.WindowInsets;

import com.google.android.gms.nearby.sharing.FileAttachment;
import com.google.android.gms.nearby.sharing.FolderAttachment;
import com.google.android.gms.nearby.sharing.TextAttachment;

import java.nio.file.Path;
import java.util.Optional;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;
import java.util.regex.Pattern;

public class AttachmentHelper {
    public AttachmentHelper() {
    }

    /**
     * ViewCompat.applyWindowInsets calls this to dispatch insets through the view and its
     * children.
     */
    static WindowInsets dispatchWindowInsets(View view, WindowInsets insets) {
        return view.dispatchApplyWindowInsets(insets);
    }

    static CharSequence getStateDescription(View view) {
        return view.getStateDescription();
    }

    public static SourceHandle createSourceFor(SourceFactory sourceFactory, KotlinClass kotlinClass, SourceOptions options) {
        return sourceFactory.create(FileUtils.toJavaClass(kotlinClass), options);
    }

    public static SourceHandle createSourceForType(SourceFactory sourceFactory, Class cls) {
        return sourceFactory.createDefault();
    }

    public static void fail() {
        throw null;
    }

    public static ValueFlow buffered(ValueFlow flow) {
        TransferCompletionCheck transferCompletionCheck = new TransferCompletionCheck(null);
        return new WifiStateFlowWrapper(new TransformingFlow(flow, transferCompletionCheck, null, 1));
    }

    public static ValueFlow withTimeout(ValueFlow flow) {
        long initialDuration = DurationDefaults.INITIAL;
        long timeout = CoroutineUtilsKt.toDuration(25, DurationUnit.MILLISECONDS);
        return ValueFlow.of(SharedHelpers.throttleFlow(flow));
    }

    /**
     * Returns a new attachment built from str plus the nine fields copied below; the original
     * attachment is not changed.
     */
    public static FileAttachment copyWithName(FileAttachment fileAttachment, String str) {
        FileAttachmentBuilder builder = new FileAttachmentBuilder(str);
        builder.offset = fileAttachment.g;
        builder.uri = fileAttachment.d;
        builder.size = fileAttachment.c;
        builder.type = fileAttachment.b;
        builder.mimeType = fileAttachment.f;
        builder.fileName = fileAttachment.h;
        builder.existingSize = fileAttachment.i;
        builder.totalBytes = fileAttachment.j;
        builder.isDirectory = fileAttachment.k;
        return builder.build();
    }

    /**
     * Trims the input, drops leading '/' characters, keeps the text before the next '/' (or all of
     * it if there is none) and trims again. For example, "  /docs/a.txt " becomes "docs/a.txt" and
     * then "docs". Input made only of slashes or spaces gives an empty string and so null.
     */
    public static String normalizePath(String str) {
        CharSequence trimmed = CoroutineUtilsKt.trim(str).toString();
        // strip leading slashes, then keep only the first path segment
        char[] separators = {'/'};
        int length = trimmed.length();
        int index = 0;
        CharSequence withoutLeading;
        while (true) {
            if (index >= length) {
                withoutLeading = "";
                break;
            }
            if (trimmed.charAt(index) != separators[0]) {
                withoutLeading = trimmed.subSequence(index, trimmed.length());
                break;
            }
            index++;
        }
        String stripped = withoutLeading.toString();
        String str2 = CoroutineUtilsKt.trim(CoroutineUtilsKt.substringBefore(stripped, '/', stripped)).toString();
        if (str2.length() > 0) {
            return str2;
        }
        return null;
    }

    /**
     * Splits on File.separator, builds the running prefixes and drops empty ones. For example,
     * "/a/b" splits into "", "a", "b", which gives the prefixes "", "/a", "/a/b"; the empty first
     * prefix is dropped, leaving ["/a", "/a/b"].
     */
    public static List splitPathSegments(Path path) {
        String[] separators = {File.separator};
        Iterable segments = CoroutineUtilsKt.split(path.toString(), separators);
        // cumulative prefixes: a, a/b, a/b/c
        Iterator iterator = segments.iterator();
        Iterable prefixes;
        if (!iterator.hasNext()) {
            prefixes = EmptyListHolder.INSTANCE;
        } else {
            Object prefix = iterator.next();
            // The segment count is used only as the initial capacity.
            ArrayList prefixList = new ArrayList(CoroutineUtilsKt.sizeOrDefault(segments));
            prefixList.add(prefix);
            while (iterator.hasNext()) {
                String segment = (String) iterator.next();
                prefix = (String) prefix + File.separator + segment;
                prefixList.add(prefix);
            }
            prefixes = prefixList;
        }
        ArrayList arrayList = new ArrayList();
        for (Object obj : prefixes) {
            if (((String) obj).length() > 0) {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }

    /**
     * Matches chunkInfo's name against FolderPathTemplate and compares the last path segment of
     * the extracted value with folderAttachment.b, ignoring case. When the name does not match, it
     * checks instead that the path is "./" plus folderAttachment.b, or starts with that plus "/".
     */
    public static boolean isFileInFolder(FolderAttachment folderAttachment, ChunkInfo chunkInfo) {
        // A null chunkInfo throws NullPointerException here, before any matching.
        chunkInfo.getClass();
        File file = new File(chunkInfo.getName());
        PlaceholderTemplate createMatch = new FolderPathTemplate();
        String name = chunkInfo.getName();
        GroupSelector aWMap = new GroupSelector(1);
        SelectorAdapter includeByid = new SelectorAdapter(aWMap, 2);
        MatchExtractor extract = new MatchExtractor(includeByid);
        int ignore = createMatch.capturingCount;
        // The template must have exactly two capturing placeholders; any other count throws
        // IllegalArgumentException.
        if (ignore != 2) {
            throw new IllegalArgumentException(Checks.formatMessage("format string has %s capturing placeholders; %s expected.", Integer.valueOf(ignore), 2));
        }
        FrozenList parts = createMatch.parts;
        List ignoreCase = createMatch.captureFlags;
        // Two placeholders in a row are rejected because each placeholder's end is found by
        // locating the literal part that follows it.
        for (int index = 1; index < createMatch.placeholderCount(); index++) {
            Checks.checkArgument(!((String) parts.get(index)).isEmpty(), "Placeholders cannot be next to each other (%s)", createMatch);
        }
        // match the name against the template, collecting the captured ranges
        Optional matchRange;
        // The name must begin with the first literal. Each step then searches from the current
        // position and moves the position to the end of the match plus the length of that step's
        // literal part. Only a match that ends exactly at the end of the name yields the captured
        // list.
        if (name.startsWith((String) parts.get(0))) {
            FrozenListBuilder captures = FrozenList.builderWithCapacity(2);
            int position = ((String) parts.get(0)).length();
            int count = createMatch.placeholderCount();
            int index = 1;
            while (true) {
                if (index > count) {
                    int nameLength = name.length();
                    FrozenList captured = captures.build();
                    if (position == nameLength) {
                        matchRange = Optional.ofNullable(captured);
                        break;
                    }
                    matchRange = Optional.empty();
                    break;
                }
                TextMatcher matcher;
                // Middle parts use FileUtils.literalMatcher; the last part is wrapped directly in
                // a LiteralMatcher.
                if (index < count) {
                    matcher = FileUtils.literalMatcher((String) parts.get(index));
                } else {
                    String suffix = (String) parts.get(index);
                    matcher = new LiteralMatcher(Objects.requireNonNull(suffix));
                }
                TextMatcher wrapped = new WrappingMatcher(matcher);
                FileUtils.checkIndex(position, name);
                TextMatch match = (TextMatch) Optional.ofNullable(wrapped.find(name, position)).orElse(null);
                if (match == null) {
                    matchRange = Optional.empty();
                    break;
                }
                // Only placeholders flagged true in captureFlags are added to the captured list.
                if ((Boolean) ignoreCase.get(index - 1)) {
                    captures.add(match);
                }
                int matchEnd = match.start + match.length();
                position = ((String) parts.get(index)).length() + matchEnd;
                index++;
            }
        } else {
            matchRange = Optional.empty();
        }
        Function function = new MatchFunction(extract);
        // A failed match, or a null result from the extractor, gives null here, which sends
        // control to the "./" path check below.
        String str = (String) (matchRange.isPresent() ? Optional.ofNullable(function.apply(matchRange.get())) : matchRange).orElse(null);
        if (str != null) {
            if (str.length() == 0) {
                return false;
            }
            // Locale.ROOT keeps the lowercasing independent of the device's default locale, on
            // both sides of the comparison.
            Locale locale = Locale.ROOT;
            locale.getClass();
            String lowerCase = str.toLowerCase(locale);
            lowerCase.getClass();
            // Only the last separator-delimited segment of the extracted value is compared with
            // the folder name.
            String str2 = (String) CoroutineUtilsKt.last(CoroutineUtilsKt.split(lowerCase, new String[]{File.separator}));
            String str3 = folderAttachment.b;
            str3.getClass();
            Locale locale2 = Locale.ROOT;
            locale2.getClass();
            String lowerCase2 = str3.toLowerCase(locale2);
            lowerCase2.getClass();
            return FileUtils.areEqual(str2, lowerCase2);
        }
        String path = file.getPath();
        path.getClass();
        Locale locale3 = Locale.ROOT;
        locale3.getClass();
        String lowerCase3 = path.toLowerCase(locale3);
        lowerCase3.getClass();
        String str4 = folderAttachment.b;
        str4.getClass();
        Locale locale4 = Locale.ROOT;
        locale4.getClass();
        String lowerCase4 = str4.toLowerCase(locale4);
        lowerCase4.getClass();
        // Example: name "./Docs/a.txt" and folderAttachment.b "docs" give "./docs/a.txt", which
        // starts with "./docs/", so the result is true.
        String folderPath = "./".concat(lowerCase4);
        return lowerCase3.equals(folderPath) || CoroutineUtilsKt.startsWith(lowerCase3, folderPath.concat("/"));
    }

    public static ShareContent prepareAttachments(Context context, List list) throws IOException {
        // Empty input returns at once, and no stream is opened and no cache file is written.
        if (list.isEmpty()) {
            return new ShareContent(null, null, null, 31);
        }
        ArrayList arrayList = new ArrayList();
        for (Object obj : list) {
            if (obj instanceof FileAttachment) {
                arrayList.add(obj);
            }
        }
        Collection wrappers = new ArrayList(CoroutineUtilsKt.sizeOrDefault(arrayList));
        for (FileAttachment fileAttachment : (ArrayList<FileAttachment>) arrayList) {
            // The attachment is renamed first, so both the checksum and the final item use the
            // renamed copy.
            String sanitizedName = FileHelper.INSTANCE.sanitizeFileName(fileAttachment.a_2);
            FileAttachment renamed = copyWithName(fileAttachment, sanitizedName);
            Uri uri = renamed.d;
            ChecksumInputStream checksumStream;
            if (uri != null) {
                InputStream stream;
                // Only content and file URIs are opened. Any other scheme, a file URI with no path
                // or a missing file leaves the stream null, so the checksum is null. Open failures
                // are logged as warnings and not thrown.
                if (FileUtils.areEqual(uri.getScheme(), "content")) {
                    try {
                        stream = context.getContentResolver().openInputStream(uri);
                    } catch (FileNotFoundException e) {
                        ((LogApi) ((LogApi) ShareContent.logger.atWarning()).withCause(e).withLogSiteId(181)).log("Failed to open input stream for file: %s", uri);
                        stream = null;
                    }
                } else if (FileUtils.areEqual(uri.getScheme(), "file")) {
                    try {
                        String path = uri.getPath();
                        if (path != null) {
                            stream = new FileInputStream(path);
                        } else {
                            stream = null;
                        }
                    } catch (FileNotFoundException e) {
                        ((LogApi) ((LogApi) ShareContent.logger.atWarning()).withCause(e).withLogSiteId(180)).log("Failed to open input stream for file: %s", uri);
                        stream = null;
                    }
                } else {
                    stream = null;
                }
                if (stream != null) {
                    int bits = HashBits.bits;
                    Checks.require(true, "Number of bits must be positive");
                    ChecksumFunction checksumFunction = Checksums.DEFAULT;
                    checksumStream = new ChecksumInputStream(checksumFunction, stream);
                } else {
                    checksumStream = null;
                }
            } else {
                checksumStream = null;
            }
            Long checksum;
            if (checksumStream != null) {
                try {
                    // read the whole stream so the checksum covers all of it
                    byte[] buffer = new byte[8192];
                    while (checksumStream.read(buffer) != -1) {
                    }
                    // The hash covers every byte read through the wrapping stream.
                    checksum = checksumStream.hasher.hash().asLong();
                } catch (Throwable e) {
                    // The stream is closed in both cases: with the cause when reading fails, in
                    // which case the error propagates out of the method, and without one after
                    // success.
                    try {
                        throw e;
                    } finally {
                        FileUtils.closeFinally(checksumStream, e);
                    }
                }
                FileUtils.closeFinally(checksumStream, null);
            } else {
                checksum = null;
            }
            boolean matchesName = false;
            // matchesName stays false unless the feature flag is on.
            if (FeatureFlags.isEnabled()) {
                Pattern pattern = FileNamePatterns.PATTERN;
                matchesName = FileNameChecks.matches(sanitizedName);
            }
            wrappers.add(new AttachmentItem(matchesName, false, renamed, checksum, null, null));
        }
        // A mutable copy is taken because the list is compacted in place further down.
        List fileWrappers = CoroutineUtilsKt.toMutableList(wrappers);
        ArrayList arrayList4 = new ArrayList();
        Iterator it3 = fileWrappers.iterator();
        while (it3.hasNext()) {
            Object next = it3.next();
            // Only items with a non-empty h take part in grouping.
            CharSequence charSequence = ((AttachmentItem) next).sharingAttachment.h;
            if (!(charSequence == null || charSequence.length() == 0)) {
                arrayList4.add(next);
            }
        }
        // LinkedHashMap keeps folders in the order they are first seen. Items whose path
        // normalizes to null collect under a null key, which is dropped below.
        Map groupsByFolder = new LinkedHashMap();
        Iterator it4 = arrayList4.iterator();
        while (it4.hasNext()) {
            Object next2 = it4.next();
            String str = ((AttachmentItem) next2).sharingAttachment.h;
            if (str != null) {
                str = normalizePath(str);
            } else {
                str = null;
            }
            Object obj2 = groupsByFolder.get(str);
            if (obj2 == null) {
                obj2 = new ArrayList();
                groupsByFolder.put(str, obj2);
            }
            ((List) obj2).add(next2);
        }
        Map linkedHashMap = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) groupsByFolder.entrySet()) {
            if ((String) entry.getKey() != null) {
                linkedHashMap.put(entry.getKey(), entry.getValue());
            }
        }
        ArrayList groups = new ArrayList(linkedHashMap.size());
        for (Map.Entry entry2 : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            String str2 = (String) entry2.getKey();
            List value = (List) entry2.getValue();
            if (str2 == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            // One group is created per folder, holding its items in input order.
            groups.add(new MoseyFileAttachmentGroup(str2, value));
        }
        // remove the entries rejected by the filter, compacting the list in place
        ByteCounter shouldRemove = item -> ((AttachmentItem) item).sharingAttachment.h != null && normalizePath(((AttachmentItem) item).sharingAttachment.h) != null;
        // This is a two-index compaction: each surviving item is moved down to the index kept, and
        // kept counts the survivors.
        int lastIndex = CoroutineUtilsKt.lastIndex(fileWrappers);
        int kept;
        if (lastIndex >= 0) {
            int index = 0;
            kept = 0;
            while (true) {
                Object item = fileWrappers.get(index);
                if (!(Boolean) shouldRemove.invoke(item)) {
                    if (kept != index) {
                        fileWrappers.set(kept, item);
                    }
                    kept++;
                }
                if (index == lastIndex) {
                    break;
                }
                index++;
            }
        } else {
            kept = 0;
        }
        // The tail is removed from the end, so no remaining element has to shift.
        if (kept < fileWrappers.size()) {
            int last = CoroutineUtilsKt.lastIndex(fileWrappers);
            if (kept <= last) {
                while (true) {
                    fileWrappers.remove(last);
                    if (last == kept) {
                        break;
                    }
                    last--;
                }
            }
        }
        ArrayList list2 = new ArrayList();
        for (Object obj3 : list) {
            if (obj3 instanceof TextAttachment) {
                list2.add(obj3);
            }
        }
        ArrayList arrayList7 = new ArrayList();
        for (Object next3 : list2) {
            // Only text attachments whose b is not 1 are written to files; those with b equal to 1
            // are collected separately below.
            if (((TextAttachment) next3).b != 1) {
                arrayList7.add(next3);
            }
        }
        int textCount = CoroutineUtilsKt.sizeOrDefault(arrayList7);
        ArrayList arrayList8 = new ArrayList(textCount);
        Iterator textIterator = arrayList7.iterator();
        int i = 0;
        while (textIterator.hasNext()) {
            Object next4 = textIterator.next();
            int i2 = i + 1;
            // This guards against the int index wrapping past Integer.MAX_VALUE.
            if (i < 0) {
                CoroutineUtilsKt.throwIndexOverflow();
            }
            TextAttachment textAttachment = (TextAttachment) next4;
            // The file name depends only on the index, and FileOutputStream truncates an existing
            // file of that name, so repeated calls overwrite the same cache files.
            File file = new File(context.getCacheDir(), ObjectsUtil.joinIndex(i, "text-", ".txt"));
            String text = textAttachment.a_2;
            Charset charset = Charsets.DEFAULT;
            OutputStream stream = new FileOutputStream(file);
            try {
                // Text under 16384 chars is encoded in one call. Longer text goes through a fixed
                // 8192-char buffer, so the full byte array is never held at once.
                if (text.length() < 16384) {
                    byte[] bytes = text.getBytes(charset);
                    stream.write(bytes);
                } else {
                    // encode in chunks, carrying an unencoded trailing char into the next chunk
                    CharsetEncoder encoder = charset.newEncoder().onMalformedInput(CodingErrorAction.REPLACE)
                            .onUnmappableCharacter(CodingErrorAction.REPLACE);
                    CharBuffer charBuffer = CharBuffer.allocate(8192);
                    // The byte buffer holds maxBytesPerChar bytes for each of the 8192 chars, so
                    // one full char buffer always fits and encode should report underflow. Any
                    // other result fails the check.
                    ByteBuffer byteBuffer = ByteBuffer.allocate((int) (float) Math.ceil(encoder.maxBytesPerChar()) * 8192);
                    int carried = 0;
                    int end;
                    for (int start = 0; start < text.length(); start = end) {
                        int count = Math.min(8192 - carried, text.length() - start);
                        end = start + count;
                        text.getChars(start, end, charBuffer.array(), carried);
                        ((Buffer) charBuffer).limit(count + carried);
                        // endOfInput is true only for the chunk that reaches the end of the text.
                        if (!encoder.encode(charBuffer, byteBuffer, end == text.length()).isUnderflow()) {
                            throw new IllegalStateException("Check failed.");
                        }
                        stream.write(byteBuffer.array(), 0, byteBuffer.position());
                        // If the encoder left a char unconsumed, for example a high surrogate at
                        // the end of a chunk whose low surrogate is in the next chunk, that char
                        // is moved to index 0. The next chunk then reads 8191 chars after it.
                        if (charBuffer.position() != charBuffer.limit()) {
                            charBuffer.put(0, charBuffer.get());
                            carried = 1;
                        } else {
                            carried = 0;
                        }
                        ((Buffer) charBuffer).clear();
                        ((Buffer) byteBuffer).clear();
                    }
                }
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    FileUtils.closeFinally(stream, e);
                }
            }
            FileUtils.closeFinally(stream, null);
            // Each cache file is paired with the attachment it came from.
            arrayList8.add(new MoseyTextAttachment(file, textAttachment));
            i = i2;
        }
        ArrayList arrayList9 = new ArrayList();
        for (Object obj5 : list) {
            if (obj5 instanceof TextAttachment) {
                arrayList9.add(obj5);
            }
        }
        ArrayList arrayList10 = new ArrayList();
        for (Object next5 : arrayList9) {
            if (((TextAttachment) next5).b == 1) {
                arrayList10.add(next5);
            }
        }
        ArrayList arrayList11 = new ArrayList();
        for (Object obj6 : list) {
            if (obj6 instanceof FolderAttachment) {
                arrayList11.add(obj6);
            }
        }
        // The arguments are, in order: files not in any folder, written text files, text
        // attachments with b equal to 1, folder groups and folder attachments.
        return new ShareContent(fileWrappers, arrayList8, arrayList10, groups, arrayList11);
    }

    public static Object awaitWithDispatcher(long duration, Dispatcher dispatcher, SuspendPredicate2 predicate) {
        return CoroutineUtilsKt.withContext(dispatcher, new DelayedBlockCoroutine(duration, predicate, null));
    }

    /**
     * Uses EmptyDispatcher as the context for the same delayed block.
     */
    public static Object awaitDefault(long duration, SuspendPredicate2 predicate) {
        return awaitWithDispatcher(duration, EmptyDispatcher.INSTANCE, predicate);
    }

    public static SynchronizedLazy createBuffer(int i) {
        return new SynchronizedLazy(new ThreadPoolFactory(i));
    }

    public void failWith(FailureInfo failure) {
        throw null;
    }

    public AttachmentHelper(byte[] bytes) {
    }
}
