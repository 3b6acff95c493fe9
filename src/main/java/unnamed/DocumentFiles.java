package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.OsConstants;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Result.Failure;
import kotlin.time.DurationUnit;

public final class DocumentFiles {

    public static final DocumentFiles INSTANCE = new DocumentFiles();
    /** The same instance under the name ConvertingFunction reads. */
    public static final DocumentFiles instance = INSTANCE;
    private static final List leadingJunk = CollectionUtils.listOf(new String[]{"..", ".", "\\", "/"});
    private static final List trailingJunk = CollectionUtils.singletonList("\\");
    private static final List invalidChars = CollectionUtils.listOf(new String[]{"?", "*", "\"", "|", ":", "\u0000", "\n", "\r", "\t", "\f", "../", "..", "<", ">", "\\"});
    private static final FileTypeInfo defaultType = new FileTypeInfo("public.data", "com.apple.DocumentsApp");
    private static final FileTypeInfo bmpType = new FileTypeInfo("com.microsoft.bmp", "com.apple.mobileslideshow");
    private static final FileTypeInfo webpType = new FileTypeInfo("org.webmproject.webp", "com.apple.mobileslideshow");
    public static final Map mimeTypes = CollectionUtils.mapOf(new Pair[]{new Pair("com.adobe.pdf", "application/pdf"), new Pair("org.idpf.epub-container", "application/epub+zip"), new Pair("public.zip-archive", "application/zip"), new Pair("org.gnu.gzip-archive", "application/gzip"), new Pair("com.apple.notes.airdrop.document", "text/plain"), new Pair("com.apple.rtfd", "text/rtf"), new Pair("public.html", "text/html"), new Pair("public.plain-text", "text/plain"), new Pair("public.rtf", "text/rtf"), new Pair("public.xml", "text/xml"), new Pair("public.png", "image/png"), new Pair("public.jpeg", "image/jpeg"), new Pair("public.heic", "image/heic"), new Pair("public.heif", "image/heif"), new Pair("com.compuserve.gif", "image/gif"), new Pair("public.tiff", "image/tiff"), new Pair("com.adobe.raw-image", "image/dng"), new Pair("public.camera-raw-image", "image/raw"), new Pair("org.webmproject.webp", "image/webp"), new Pair("com.microsoft.bmp", "image/bmp"), new Pair("public.svg-image", "image/svg"), new Pair("public.mp3", "audio/mpeg"), new Pair("public.aiff-audio", "audio/aiff"), new Pair("com.microsoft.waveform-audio", "audio/wav"), new Pair("public.midi-audio", "audio/midi"), new Pair("public.mpeg-4-audio", "audio/mpeg"), new Pair("com.apple.m4a-audio", "audio/mpeg"), new Pair("com.apple.quicktime-movie", "video/quicktime"), new Pair("public.mpeg-4", "video/mp4"), new Pair("public.video", "video/mp4"), new Pair("public.avi", "video/avi"), new Pair("public.contact", "text/x-vcard"), new Pair("public.vcard", "text/x-vcard")});
    private static final Map extensionTypes = CollectionUtils.mapOf(new Pair[]{new Pair("pdf", new FileTypeInfo("com.adobe.pdf", "com.apple.Preview")), new Pair("txt", new FileTypeInfo("public.plain-text", "com.apple.Notes")), new Pair("rtf", new FileTypeInfo("public.rtf", "com.apple.TextEdit")), new Pair("rtfd", new FileTypeInfo("com.apple.rtfd", "com.apple.TextEdit")), new Pair("html", new FileTypeInfo("public.html", "com.apple.mobilesafari")), new Pair("htm", new FileTypeInfo("public.html", "com.apple.mobilesafari")), new Pair("xml", new FileTypeInfo("public.xml", "com.apple.TextEdit")), new Pair("notesairdropdocument", new FileTypeInfo("com.apple.notes.airdrop.document", "com.apple.Notes")), new Pair("epub", new FileTypeInfo("com.apple.epub.document", "com.apple.iBooks")), new Pair("png", new FileTypeInfo("public.png", "com.apple.mobileslideshow")), new Pair("jpg", new FileTypeInfo("public.jpeg", "com.apple.mobileslideshow")), new Pair("jpeg", new FileTypeInfo("public.jpeg", "com.apple.mobileslideshow")), new Pair("heic", new FileTypeInfo("public.heic", "com.apple.mobileslideshow")), new Pair("heif", new FileTypeInfo("public.heif", "com.apple.mobileslideshow")), new Pair("gif", new FileTypeInfo("com.compuserve.gif", "com.apple.mobileslideshow")), new Pair("tif", new FileTypeInfo("public.tiff", "com.apple.mobileslideshow")), new Pair("tiff", new FileTypeInfo("public.tiff", "com.apple.mobileslideshow")), new Pair("dng", new FileTypeInfo("com.adobe.raw-image", "com.apple.mobileslideshow")), new Pair("raw", new FileTypeInfo("public.camera-raw-image", "com.apple.mobileslideshow")), new Pair("mp3", new FileTypeInfo("public.mp3", "com.apple.Music")), new Pair("aiff", new FileTypeInfo("public.aiff-audio", "com.apple.Music")), new Pair("aif", new FileTypeInfo("public.aiff-audio", "com.apple.Music")), new Pair("wav", new FileTypeInfo("com.microsoft.waveform-audio", "com.apple.Music")), new Pair("mid", new FileTypeInfo("public.midi-audio", "com.apple.Music")), new Pair("midi", new FileTypeInfo("public.midi-audio", "com.apple.Music")), new Pair("m4a", new FileTypeInfo("public.mpeg-4-audio", "com.apple.Music")), new Pair("mov", new FileTypeInfo("com.apple.quicktime-movie", "com.apple.TV")), new Pair("mp4", new FileTypeInfo("public.mpeg-4", "com.apple.TV")), new Pair("m4v", new FileTypeInfo("public.mpeg-4", "com.apple.TV")), new Pair("avi", new FileTypeInfo("public.avi", "com.apple.TV")), new Pair("mpeg", new FileTypeInfo("public.mpeg", "com.apple.TV")), new Pair("mpg", new FileTypeInfo("public.mpeg", "com.apple.TV")), new Pair("mkv", new FileTypeInfo("public.matroska-video", "com.apple.DocumentsApp")), new Pair("pages", new FileTypeInfo("com.apple.iwork.pages.sffpages", "com.apple.iWork.Pages")), new Pair("numbers", new FileTypeInfo("com.apple.iwork.numbers.sffnumbers", "com.apple.iWork.Numbers")), new Pair("key", new FileTypeInfo("com.apple.iwork.keynote.sffkey", "com.apple.iWork.Keynote")), new Pair("usd", new FileTypeInfo("com.pixar.usd", "com.apple.RealityKit.Viewer")), new Pair("usdz", new FileTypeInfo("com.pixar.usdz", "com.apple.RealityKit.Viewer")), new Pair("scn", new FileTypeInfo("com.apple.scenekit.scene", "com.apple.dt.Xcode")), new Pair("reality", new FileTypeInfo("com.apple.reality-file", "com.apple.RealityComposer")), new Pair("zip", new FileTypeInfo("com.pkware.zip-archive", "com.apple.DocumentsApp")), new Pair("tar", new FileTypeInfo("public.tar-archive", "com.apple.DocumentsApp")), new Pair("gz", new FileTypeInfo("org.gnu.gzip-archive", "com.apple.DocumentsApp")), new Pair("dmg", new FileTypeInfo("com.apple.diskimage", "com.apple.DiskUtility")), new Pair("app", new FileTypeInfo("com.apple.application-bundle", "com.apple.AppStore")), new Pair("ipa", new FileTypeInfo("com.apple.ipa", "com.apple.AppStore")), new Pair("vcf", new FileTypeInfo("public.vcard", "com.apple.MobileAddressBook")), new Pair("ics", new FileTypeInfo("public.calendar-event", "com.apple.mobilecal")), new Pair("url", new FileTypeInfo("public.url", "com.apple.mobilesafari")), new Pair("webloc", new FileTypeInfo("com.apple.web-location", "com.apple.Safari")), new Pair("pkpass", new FileTypeInfo("com.apple.pkpass", "com.apple.Passbook")), new Pair("pass", new FileTypeInfo("com.apple.pkpass", "com.apple.Passbook")), new Pair("sketch", new FileTypeInfo("com.bohemiancoding.sketch.drawing", "com.sketch.app")), new Pair("xcarchive", new FileTypeInfo("com.apple.xcode.archive", "com.apple.dt.Xcode")), new Pair("xcodeproj", new FileTypeInfo("com.apple.xcode.project", "com.apple.dt.Xcode")), new Pair("plist", new FileTypeInfo("com.apple.property-list", "com.apple.TextEdit")), new Pair("md", new FileTypeInfo("net.daringfireball.markdown", "com.apple.Notes")), new Pair("csv", new FileTypeInfo("public.comma-separated-values-text", "com.apple.Numbers"))});
    public static final Map officeMimeTypes = CollectionUtils.mapOf(new Pair[]{new Pair("doc", "application/msword"), new Pair("docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"), new Pair("xls", "application/vnd.ms-excel"), new Pair("xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"), new Pair("ppt", "application/vnd.ms-powerpoint"), new Pair("pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation"), new Pair("hwp", "application/x-hwp"), new Pair("apk", "application/vnd.android.package-archive")});
    // Date columns tried in order, with the unit each one is stored in.
    private static final Map dateColumns = CollectionUtils.mapOf(new Pair[]{new Pair("last_modified", DurationUnit.MILLISECONDS), new Pair("date_modified", DurationUnit.SECONDS), new Pair("datetaken", DurationUnit.MILLISECONDS), new Pair("date_added", DurationUnit.SECONDS)});

    public static final FileTypeInfo fileTypeOf(String fileName) {
        int index = StringUtils.lastIndexOf(fileName, '.', 0, 6);
        if (index != -1 && index != 0 && index != fileName.length() - 1) {
            String extension = fileName.substring(index + 1).toLowerCase(Locale.ROOT);
            if (FeatureFlags.INSTANCE.imageTypeOverrides().isEnabled()) {
                if ("bmp".equals(extension)) {
                    return bmpType;
                }
                if ("webp".equals(extension)) {
                    return webpType;
                }
            }
            FileTypeInfo fileType = (FileTypeInfo) extensionTypes.get(extension);
            if (fileType != null) {
                return fileType;
            }
        }
        return defaultType;
    }

    public static final kotlin.time.Duration queryModifiedTime(Context context, Uri uri) {
        try {
            String[] projection = (String[]) dateColumns.keySet().toArray(new String[0]);
            Object result;
            try {
                Cursor queried = context.getContentResolver().query(uri, projection, null, null, null);
                if (queried != null && queried.moveToFirst()) {
                    result = queried;
                } else {
                    if (queried != null) {
                        queried.close();
                    }
                    ((LogBuilder) ContentResolverCompat.logger.atWarning().withCode(223)).log("Failed to open %s because the Cursor was empty", uri);
                    result = null;
                }
            } catch (Throwable e) {
                result = CollectionUtils.createFailure(e);
            }
            Throwable error = Result2.exceptionOf(result);
            if (error != null) {
                ((LogBuilder) ((LogBuilder) ContentResolverCompat.logger.atWarning()).withCause(error).withCode(224)).log("Operation %s failed", "query");
            }
            Cursor cursor = (Cursor) (result instanceof Failure ? null : result);
            if (cursor == null) {
                return null;
            }
            kotlin.time.Duration modified = null;
            try {
                if (cursor.moveToFirst()) {
                    for (Object item : dateColumns.entrySet()) {
                        Map.Entry entry = (Map.Entry) item;
                        int columnIndex = cursor.getColumnIndex((String) entry.getKey());
                        if (columnIndex >= 0 && !cursor.isNull(columnIndex)) {
                            modified = (kotlin.time.Duration) duz.box(StringUtils.toDuration(cursor.getLong(columnIndex), (DurationUnit) entry.getValue()));
                            break;
                        }
                    }
                }
            } catch (Throwable e) {
                Closeables.closeFinally(cursor, e);
                throw e;
            }
            Closeables.closeFinally(cursor, null);
            return modified;
        } catch (Exception e) {
            return null;
        }
    }

    public static final Map getMimeTypes() {
        return mimeTypes;
    }

    public static OpenedFile createWritableFile(DocumentFiles documentFiles, File file) throws IOException {
        String extensionDot = documentFiles.extensionDotOf(file);
        String baseNameOf = baseNameOf(file, extensionDot);
        int i = 0;
        while (i < 100) {
            int next = i + 1;
            File numberedFile = i == 0 ? file : numberedFile(file.getParentFile(), baseNameOf, i, extensionDot);
            if (!numberedFile.exists()) {
                try {
                    // Opening the stream may throw FileNotFoundException.
                    if (false) {
                        throw (FileNotFoundException) null;
                    }
                    return new OpenedFile(numberedFile, new FileOutputStream(numberedFile));
                } catch (FileNotFoundException e) {
                    String message = e.getMessage();
                    boolean exists = false;
                    if (message != null && StringUtils.contains(message, "EEXIST", false)) {
                        exists = true;
                    }
                    ErrnoException errnoException = null;
                    if (!exists) {
                        Throwable cause = e.getCause();
                        if (cause instanceof ErrnoException) {
                            errnoException = (ErrnoException) cause;
                        }
                        if (!(errnoException != null && errnoException.errno == OsConstants.EEXIST)) {
                            throw e;
                        }
                    }
                    i = next;
                    if (!(i < 100)) {
                        throw e;
                    }
                }
            } else {
                i = next;
            }
        }
        throw new IOException("Failed to create writable file for " + file.getPath() + " after 100 attempts");
    }

    public static final ContentStreamMode createImageDecoderChain() {
        PipelineBuilder validatorChainBuilder = new PipelineBuilder();
        validatorChainBuilder.setDefaults();
        validatorChainBuilder.addPolicy(new FileProviderPathCheck());
        validatorChainBuilder.addPolicy(new LegacyDocsStorageCheck());
        validatorChainBuilder.addPolicy(new ContactsProviderCheck());
        validatorChainBuilder.addPolicy(new TrixFileContentCheck());
        validatorChainBuilder.addPolicy(new KixFileContentCheck());
        validatorChainBuilder.addPolicy(new PunchFileContentCheck());
        validatorChainBuilder.addPolicy(new PhotosProviderCheck());
        return validatorChainBuilder.build();
    }

    /** The policies a URI handed to the app is read under: FileHelper's pipeline. */
    public static final ContentStreamMode readOptions() {
        return FileHelper.buildPipeline();
    }

    // Returns the part of the path starting at the given segment, or the whole path if it is absent.
    public static final String pathFromSegment(String path, String segment) {
        List parts = StringUtils.split(path, new String[]{File.separator});
        int indexOf = parts.indexOf(segment);
        if (indexOf == -1) {
            return path;
        }
        List tail = parts.subList(indexOf, parts.size());
        return CollectionUtils.joinToString(tail, File.separator, null, null, null, 62);
    }

    private final String extensionDotOf(File file) {
        String extensionOf = extensionOf(file.getName());
        if (extensionOf != null) {
            return '.' + extensionOf;
        }
        return "";
    }

    private static final String extensionOf(String str) {
        int lastIndexOf = StringUtils.lastIndexOf(str, '.', 0, 6);
        if (lastIndexOf == -1) {
            return null;
        }
        return str.substring(lastIndexOf + 1);
    }

    private static final String baseNameOf(File file, String str) {
        String name = file.getName();
        int length = name.length() - str.length();
        if (length >= 0) {
            name = name.substring(0, length);
        }
        return name;
    }

    private static final File numberedFile(File file, String str, int i, String str2) {
        String format = String.format(Locale.getDefault(), "%s (%d)%s", Arrays.copyOf(new Object[]{str, Integer.valueOf(i), str2}, 3));
        return new File(file, format);
    }

    // Longest prefix whose UTF-8 encoding fits in maxBytes, without a dangling high surrogate.
    private static final String truncateUtf8(String str, int maxBytes) {
        String result;
        Charset charset = Charsets.UTF_8;
        byte[] bytes = str.getBytes(charset);
        if (bytes.length <= maxBytes) {
            return str;
        }
        int best = 0;
        int high = str.length();
        int low = 0;
        while (low <= high) {
            int mid = ((high - low) / 2) + low;
            byte[] prefixBytes = StringUtils.prefix(str, mid).getBytes(charset);
            if (prefixBytes.length <= maxBytes) {
                low = mid + 1;
                best = mid;
            } else {
                high = mid - 1;
            }
        }
        String prefix = StringUtils.prefix(str, best);
        if (prefix.length() > 0 && Character.isHighSurrogate(StringUtils.lastChar(prefix))) {
            result = StringUtils.prefix(prefix, Closeables.max(prefix.length() - 1, 0));
        } else {
            result = prefix;
        }
        return result;
    }

    public final File findAvailableFile(File file) {
        String extensionDot = extensionDotOf(file);
        String baseNameOf = baseNameOf(file, extensionDot);
        int i = 0;
        while (file.exists()) {
            i++;
            file = numberedFile(file.getParentFile(), baseNameOf, i, extensionDot);
        }
        return file;
    }

    public final InputStream openInputStream(Context context, Uri uri) {
        try {
            ContentStreamMode chain = createImageDecoderChain();
            Object result;
            try {
                result = ContentStreams.openFileDescriptor(context, uri, chain);
            } catch (Throwable e) {
                result = CollectionUtils.createFailure(e);
            }
            Throwable error = Result2.exceptionOf(result);
            if (error != null) {
                ((LogBuilder) ((LogBuilder) ContentResolverCompat.logger.atWarning()).withCause(error).withCode(221)).log("Operation %s failed", "openFileDescriptor");
            }
            ParcelFileDescriptor descriptor = (ParcelFileDescriptor) (result instanceof Failure ? null : result);
            if (descriptor != null) {
                return new ParcelFileDescriptor.AutoCloseInputStream(descriptor);
            }
            InputStream openInputStream = ContentResolverCompat.openInputStream(context, uri, ContentStreamMode.EXTERNAL);
            if (openInputStream != null) {
                return openInputStream;
            }
            ContentStreamMode assetChain = createImageDecoderChain();
            Object assetResult;
            try {
                ContentResolver contentResolver = context.getContentResolver();
                String scheme = uri.getScheme();
                if ("android.resource".equals(scheme)) {
                    assetResult = contentResolver.openAssetFileDescriptor(uri, "r");
                } else if ("content".equals(scheme)) {
                    if (!ContentStreams.canOpen(context, uri, 1, assetChain)) {
                        throw new FileNotFoundException("Can't open content uri.");
                    }
                    assetResult = contentResolver.openAssetFileDescriptor(uri, "r");
                    ContentStreams.requireOpened(assetResult);
                } else {
                    if (!"file".equals(scheme)) {
                        throw new FileNotFoundException("Unsupported scheme");
                    }
                    AssetFileDescriptor fileDescriptor = contentResolver.openAssetFileDescriptor(uri, "r");
                    ContentStreams.requireOpened(fileDescriptor);
                    try {
                        // The validation throws IOException without declaring it.
                        if (false) {
                            throw (FileNotFoundException) null;
                        }
                        ContentStreams.validate(context, fileDescriptor.getParcelFileDescriptor(), uri, assetChain);
                        assetResult = fileDescriptor;
                    } catch (FileNotFoundException e) {
                        ContentStreams.closeAssetQuietly(fileDescriptor, e);
                        throw e;
                    } catch (IOException e) {
                        FileNotFoundException validationError = new FileNotFoundException("Validation failed.");
                        validationError.initCause(e);
                        ContentStreams.closeAssetQuietly(fileDescriptor, validationError);
                        throw validationError;
                    }
                }
            } catch (Throwable e) {
                assetResult = CollectionUtils.createFailure(e);
            }
            Throwable assetError = Result2.exceptionOf(assetResult);
            if (assetError != null) {
                ((LogBuilder) ((LogBuilder) ContentResolverCompat.logger.atWarning()).withCause(assetError).withCode(220)).log("Operation %s failed", "openAssetFileDescriptor");
            }
            AssetFileDescriptor assetDescriptor = (AssetFileDescriptor) (assetResult instanceof Failure ? null : assetResult);
            if (assetDescriptor == null) {
                throw new IOException("Failed to open file descriptor for uri \"" + uri + "\"");
            }
            InputStream stream = assetDescriptor.createInputStream();
            return stream;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public final String sanitizeFileName(String str) {
        boolean hasExtension;
        if (str.length() == 0) {
            return "(invalid)";
        }
        String cleaned = stripTrailing(stripLeading(str, leadingJunk), trailingJunk);
        for (String invalidChar : (List<String>) invalidChars) {
            cleaned = StringUtils.replace(cleaned, invalidChar, "_");
        }
        if (cleaned.length() == 0) {
            return "(invalid)";
        }
        String extensionOf = extensionOf(cleaned);
        if (extensionOf == null) {
            extensionOf = "";
        }
        byte[] bytes = extensionOf.getBytes(Charsets.UTF_8);
        if (bytes.length > 0) {
            hasExtension = true;
        } else {
            hasExtension = false;
        }
        int budget = 250 - (hasExtension ? bytes.length + 1 : 0);
        if (budget <= 0) {
            return truncateUtf8(cleaned, 250);
        }
        if (bytes.length > 0) {
            cleaned = cleaned.substring(0, StringUtils.lastIndexOf(cleaned, '.', 0, 6));
        }
        String truncateUtf8 = truncateUtf8(cleaned, budget);
        if (hasExtension) {
            return truncateUtf8 + "." + extensionOf;
        }
        return truncateUtf8;
    }

    public final String stripLeading(String str, List chars) {
        if (str.length() == 0) {
            return "";
        }
        for (String prefix : (List<String>) chars) {
            if (StringUtils.startsWith(str, prefix)) {
                return stripLeading(str.substring(prefix.length()), chars);
            }
        }
        return str;
    }

    public final String stripTrailing(String str, List chars) {
        if (str.length() == 0) {
            return "";
        }
        for (String suffix : (List<String>) chars) {
            if (StringUtils.endsWith(str, suffix, false)) {
                return stripTrailing(str.substring(0, str.length() - suffix.length()), chars);
            }
        }
        return str;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
