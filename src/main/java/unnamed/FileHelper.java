/*
 * Provides file helpers for content and file uris: mapping file names to type info and MIME
 * tables, opening a uri as an InputStream, cleaning and de-duplicating file names, and reading a
 * date from a provider row. openInputStream first tries a plain file descriptor and falls back to
 * an asset descriptor, with each attempt checked against the ContentStreamMode that buildPipeline
 * assembles. Failures inside those attempts and in queryDateTaken are captured as failure values
 * and logged rather than thrown, so a bad uri costs a warning before the fallback or a null
 * result. All tables are static and built once when the class loads.
 */
package unnamed;

import kotlin.text.Charsets;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Result.Failure;
import kotlin.time.DurationUnit;

public final class FileHelper {
    /**
     * Singleton for calling the instance methods; the class has no instance fields, so every
     * instance behaves alike.
     */
    public static final FileHelper INSTANCE;
    /**
     * Prefixes that stripLeading removes again and again from the front of a name in
     * sanitizeFileName, so "../../x" and "/x" both reduce to "x".
     */
    private static final List traversalTokens;
    /**
     * A single backslash, stripped repeatedly from the end of a name, so a name ending in two
     * backslashes loses both.
     */
    private static final List backslash;
    /**
     * Tokens replaced one by one with "_" in sanitizeFileName; "../" comes before ".." so "a../b"
     * becomes "a_b" rather than "a_/b".
     */
    private static final List invalidChars;
    /**
     * Fallback type info for names with no usable extension or an extension missing from
     * typesByExtension.
     */
    private static final FileTypeInfo defaultType;
    /**
     * Lowercase extension, without its dot, to type info; read by typeOfFileName.
     */
    private static final Map typesByExtension;
    /**
     * Office and package extensions to MIME types; none of these extensions has an entry in
     * typesByExtension.
     */
    public static final Map officeMimeTypes;
    /**
     * Date columns queried by queryDateTaken, each with the unit its stored value uses.
     */
    private static final Map dateColumns;
    /**
     * Type identifiers to MIME types; several identifiers share one MIME type, e.g.
     * public.mpeg-4-audio and com.apple.m4a-audio both give audio/mpeg.
     */
    public static final Map mimeTypes;

    static {
        FileHelper fileHelper = new FileHelper();
        INSTANCE = fileHelper;
        traversalTokens = CoroutineUtilsKt.listOf(new String[]{"..", ".", "\\", "/"});
        backslash = CoroutineUtilsKt.singletonListOf("\\");
        invalidChars = CoroutineUtilsKt.listOf(new String[]{"?", "*", "\"", "|", ":", "\n", "\r", "\t", "../", ".."});
        defaultType = new FileTypeInfo("public.data", "com.apple.DocumentsApp");
        mimeTypes = CoroutineUtilsKt.mapOf(new NamedValue[]{new NamedValue("com.adobe.pdf", "application/pdf"), new NamedValue("org.idpf.epub-container", "application/epub+zip"), new NamedValue("public.zip-archive", "application/zip"), new NamedValue("org.gnu.gzip-archive", "application/gzip"), new NamedValue("com.apple.notes.airdrop.document", "text/plain"), new NamedValue("com.apple.rtfd", "text/rtf"), new NamedValue("public.html", "text/html"), new NamedValue("public.plain-text", "text/plain"), new NamedValue("public.rtf", "text/rtf"), new NamedValue("public.xml", "text/xml"), new NamedValue("public.png", "image/png"), new NamedValue("public.jpeg", "image/jpeg"), new NamedValue("public.heic", "image/heic"), new NamedValue("public.heif", "image/heif"), new NamedValue("com.compuserve.gif", "image/gif"), new NamedValue("public.tiff", "image/tiff"), new NamedValue("com.adobe.raw-image", "image/dng"), new NamedValue("public.camera-raw-image", "image/raw"), new NamedValue("org.webmproject.webp", "image/webp"), new NamedValue("com.microsoft.bmp", "image/bmp"), new NamedValue("public.svg-image", "image/svg"), new NamedValue("public.mp3", "audio/mpeg"), new NamedValue("public.aiff-audio", "audio/aiff"), new NamedValue("com.microsoft.waveform-audio", "audio/wav"), new NamedValue("public.midi-audio", "audio/midi"), new NamedValue("public.mpeg-4-audio", "audio/mpeg"), new NamedValue("com.apple.m4a-audio", "audio/mpeg"), new NamedValue("com.apple.quicktime-movie", "video/quicktime"), new NamedValue("public.mpeg-4", "video/mp4"), new NamedValue("public.video", "video/mp4"), new NamedValue("public.avi", "video/avi"), new NamedValue("public.contact", "text/x-vcard"), new NamedValue("public.vcard", "text/x-vcard")});
        // Several extensions share one value, such as jpg and jpeg or htm and html, so a lookup by
        // either gives the same type.
        NamedValue[] typeEntries = new NamedValue[]{
                new NamedValue("pdf", new FileTypeInfo("com.adobe.pdf", "com.apple.Preview")),
                new NamedValue("txt", new FileTypeInfo("public.plain-text", "com.apple.Notes")),
                new NamedValue("rtf", new FileTypeInfo("public.rtf", "com.apple.TextEdit")),
                new NamedValue("rtfd", new FileTypeInfo("com.apple.rtfd", "com.apple.TextEdit")),
                new NamedValue("html", new FileTypeInfo("public.html", "com.apple.mobilesafari")),
                new NamedValue("htm", new FileTypeInfo("public.html", "com.apple.mobilesafari")),
                new NamedValue("xml", new FileTypeInfo("public.xml", "com.apple.TextEdit")),
                new NamedValue("notesairdropdocument", new FileTypeInfo("com.apple.notes.airdrop.document", "com.apple.Notes")),
                new NamedValue("epub", new FileTypeInfo("com.apple.epub.document", "com.apple.iBooks")),
                new NamedValue("png", new FileTypeInfo("public.png", "com.apple.mobileslideshow")),
                new NamedValue("jpg", new FileTypeInfo("public.jpeg", "com.apple.mobileslideshow")),
                new NamedValue("jpeg", new FileTypeInfo("public.jpeg", "com.apple.mobileslideshow")),
                new NamedValue("heic", new FileTypeInfo("public.heic", "com.apple.mobileslideshow")),
                new NamedValue("heif", new FileTypeInfo("public.heif", "com.apple.mobileslideshow")),
                new NamedValue("gif", new FileTypeInfo("com.compuserve.gif", "com.apple.mobileslideshow")),
                new NamedValue("tif", new FileTypeInfo("public.tiff", "com.apple.mobileslideshow")),
                new NamedValue("tiff", new FileTypeInfo("public.tiff", "com.apple.mobileslideshow")),
                new NamedValue("dng", new FileTypeInfo("com.adobe.raw-image", "com.apple.mobileslideshow")),
                new NamedValue("raw", new FileTypeInfo("public.camera-raw-image", "com.apple.mobileslideshow")),
                new NamedValue("mp3", new FileTypeInfo("public.mp3", "com.apple.Music")),
                new NamedValue("aiff", new FileTypeInfo("public.aiff-audio", "com.apple.Music")),
                new NamedValue("aif", new FileTypeInfo("public.aiff-audio", "com.apple.Music")),
                new NamedValue("wav", new FileTypeInfo("com.microsoft.waveform-audio", "com.apple.Music")),
                new NamedValue("mid", new FileTypeInfo("public.midi-audio", "com.apple.Music")),
                new NamedValue("midi", new FileTypeInfo("public.midi-audio", "com.apple.Music")),
                new NamedValue("m4a", new FileTypeInfo("public.mpeg-4-audio", "com.apple.Music")),
                new NamedValue("mov", new FileTypeInfo("com.apple.quicktime-movie", "com.apple.TV")),
                new NamedValue("mp4", new FileTypeInfo("public.mpeg-4", "com.apple.TV")),
                new NamedValue("m4v", new FileTypeInfo("public.mpeg-4", "com.apple.TV")),
                new NamedValue("avi", new FileTypeInfo("public.avi", "com.apple.TV")),
                new NamedValue("mpeg", new FileTypeInfo("public.mpeg", "com.apple.TV")),
                new NamedValue("mpg", new FileTypeInfo("public.mpeg", "com.apple.TV")),
                new NamedValue("mkv", new FileTypeInfo("public.matroska-video", "com.apple.DocumentsApp")),
                new NamedValue("pages", new FileTypeInfo("com.apple.iwork.pages.sffpages", "com.apple.iWork.Pages")),
                new NamedValue("numbers", new FileTypeInfo("com.apple.iwork.numbers.sffnumbers", "com.apple.iWork.Numbers")),
                new NamedValue("key", new FileTypeInfo("com.apple.iwork.keynote.sffkey", "com.apple.iWork.Keynote")),
                new NamedValue("usd", new FileTypeInfo("com.pixar.usd", "com.apple.RealityKit.Viewer")),
                new NamedValue("usdz", new FileTypeInfo("com.pixar.usdz", "com.apple.RealityKit.Viewer")),
                new NamedValue("scn", new FileTypeInfo("com.apple.scenekit.scene", "com.apple.dt.Xcode")),
                new NamedValue("reality", new FileTypeInfo("com.apple.reality-file", "com.apple.RealityComposer")),
                new NamedValue("zip", new FileTypeInfo("com.pkware.zip-archive", "com.apple.DocumentsApp")),
                new NamedValue("tar", new FileTypeInfo("public.tar-archive", "com.apple.DocumentsApp")),
                new NamedValue("gz", new FileTypeInfo("org.gnu.gzip-archive", "com.apple.DocumentsApp")),
                new NamedValue("dmg", new FileTypeInfo("com.apple.diskimage", "com.apple.DiskUtility")),
                new NamedValue("app", new FileTypeInfo("com.apple.application-bundle", "com.apple.AppStore")),
                new NamedValue("ipa", new FileTypeInfo("com.apple.ipa", "com.apple.AppStore")),
                new NamedValue("vcf", new FileTypeInfo("public.vcard", "com.apple.MobileAddressBook")),
                new NamedValue("ics", new FileTypeInfo("public.calendar-event", "com.apple.mobilecal")),
                new NamedValue("url", new FileTypeInfo("public.url", "com.apple.mobilesafari")),
                new NamedValue("webloc", new FileTypeInfo("com.apple.web-location", "com.apple.Safari")),
                new NamedValue("pkpass", new FileTypeInfo("com.apple.pkpass", "com.apple.Passbook")),
                new NamedValue("pass", new FileTypeInfo("com.apple.pkpass", "com.apple.Passbook")),
                new NamedValue("sketch", new FileTypeInfo("com.bohemiancoding.sketch.drawing", "com.sketch.app")),
                new NamedValue("xcarchive", new FileTypeInfo("com.apple.xcode.archive", "com.apple.dt.Xcode")),
                new NamedValue("xcodeproj", new FileTypeInfo("com.apple.xcode.project", "com.apple.dt.Xcode")),
                new NamedValue("plist", new FileTypeInfo("com.apple.property-list", "com.apple.TextEdit")),
                new NamedValue("md", new FileTypeInfo("net.daringfireball.markdown", "com.apple.Notes")),
                new NamedValue("csv", new FileTypeInfo("public.comma-separated-values-text", "com.apple.Numbers"))
        };
        typesByExtension = CoroutineUtilsKt.mapOf(typeEntries);
        officeMimeTypes = CoroutineUtilsKt.mapOf(new NamedValue[]{
                new NamedValue("doc", "application/msword"),
                new NamedValue("docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"),
                new NamedValue("xls", "application/vnd.ms-excel"),
                new NamedValue("xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"),
                new NamedValue("ppt", "application/vnd.ms-powerpoint"),
                new NamedValue("pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation"),
                new NamedValue("hwp", "application/x-hwp"),
                new NamedValue("apk", "application/vnd.android.package-archive")
        });
        // Column names map to the unit their values are stored in; "last_modified" and
        // "datetaken" are in milliseconds, the rest in seconds, so each is converted before use.
        dateColumns = CoroutineUtilsKt.mapOf(new NamedValue[]{
                new NamedValue("last_modified", DurationUnit.MILLISECONDS),
                new NamedValue("date_modified", DurationUnit.SECONDS),
                new NamedValue("datetaken", DurationUnit.MILLISECONDS),
                new NamedValue("date_added", DurationUnit.SECONDS)
        });
    }

    /**
     * Returns the type info for a name's extension, or defaultType. Example: "Report.PDF" has its
     * dot at 6, gives "PDF", lowercases to "pdf" and returns the pdf entry.
     */
    public static final FileTypeInfo typeOfFileName(String name) {
        int dotIndex = CoroutineUtilsKt.indexOfChar(name, '.', 0, 6);
        // No dot, a leading dot as in ".profile", or a trailing dot as in "draft." all count as no
        // extension; this also keeps substring from giving an empty key.
        if (dotIndex == -1 || dotIndex == 0 || dotIndex == name.length() - 1) {
            return defaultType;
        }
        String ext = name.substring(dotIndex + 1);
        // Locale.ROOT keeps lowercasing independent of the device locale, so an "I" in an
        // extension always becomes "i" and still matches the table.
        ext = ext.toLowerCase(Locale.ROOT);
        FileTypeInfo type = (FileTypeInfo) typesByExtension.get(ext);
        if (type != null) {
            return type;
        }
        return defaultType;
    }

    /**
     * Opens the uri as a stream by first trying openFileDescriptor and, if that yields no
     * descriptor, retrying with openAssetFileDescriptor; it throws IOException only when both
     * fail. The caller owns the returned stream, and closing it releases the descriptor.
     */
    public final InputStream openInputStream(Context context, Uri uri) {
        ParcelFileDescriptor afd;
        Exception exception;
        InputStream fdInputStream;
        try {
            // The mode carries the policies that canOpen and validate apply to content and file
            // uris.
            ContentStreamMode mode = buildPipeline();
            Object value;
            try {
                int flags = ContentStreams.DEFAULT_FLAGS;
                ContentResolver resolver = context.getContentResolver();
                String scheme = uri.getScheme();
                // android.resource uris go straight to the resolver with no policy check.
                if ("android.resource".equals(scheme)) {
                    value = resolver.openFileDescriptor(uri, "r");
                } else {
                    if ("content".equals(scheme)) {
                        // Content uris must pass canOpen under the policy mode before the resolver
                        // is asked for a descriptor.
                        if (!ContentStreams.canOpen(context, uri, 1, mode)) {
                            throw new FileNotFoundException("Can't open content uri.");
                        }
                        value = resolver.openFileDescriptor(uri, "r");
                        ContentStreams.requireOpened(value);
                    } else if ("file".equals(scheme)) {
                        // For file uris the descriptor is opened first and then checked, because
                        // validate works on the open descriptor.
                        ParcelFileDescriptor fd = resolver.openFileDescriptor(uri, "r");
                        try {
                            value = fd;
                            ContentStreams.validate(context, fd, uri, mode);
                        } catch (FileNotFoundException e) {
                            exception = e;
                            ContentStreams.closeQuietly(fd, e);
                            throw exception;
                        } catch (IOException e) {
                            exception = e;
                            FileNotFoundException wrapped = new FileNotFoundException("Validation failed.");
                            wrapped.initCause(exception);
                            exception = wrapped;
                            ContentStreams.closeQuietly(fd, wrapped);
                            throw exception;
                        }
                    } else {
                        // Any other scheme, such as http, fails here and, like every failure in
                        // this block, is caught below.
                        throw new FileNotFoundException("Unsupported scheme");
                    }
                }
            } catch (Throwable t) {
                // Every Throwable, checked or not, becomes a failure value so the method can log
                // it and move on to the fallback instead of propagating.
                value = CoroutineUtilsKt.createFailure(t);
            }
            Throwable fail = ResultUtils.exceptionOrNull(value);
            // Only real failures are logged; a null descriptor returned without an error also
            // takes the fallback path, but with no warning.
            if (fail != null) {
                ((LogApi) ((LogApi) FileAccessLog.TAG.atWarning()).withCause(fail).atLogSite(163)).log("Operation %s failed", "openFileDescriptor");
            }
            // A failure value becomes null, which selects the asset descriptor fallback below.
            afd = (ParcelFileDescriptor) (value instanceof Failure ? null : value);
            if (afd != null) {
                // AutoCloseInputStream closes the descriptor when the stream is closed, so the
                // stream takes ownership of it.
                fdInputStream = new ParcelFileDescriptor.AutoCloseInputStream(afd);
            } else {
                // A fresh mode is built for the second attempt, which repeats the same scheme
                // checks using asset descriptors.
                mode = buildPipeline();
                try {
                    int flags = ContentStreams.DEFAULT_FLAGS;
                    ContentResolver resolver = context.getContentResolver();
                    String scheme = uri.getScheme();
                    if ("android.resource".equals(scheme)) {
                        value = resolver.openAssetFileDescriptor(uri, "r");
                    } else {
                        if ("content".equals(scheme)) {
                            if (!ContentStreams.canOpen(context, uri, 1, mode)) {
                                throw new FileNotFoundException("Can't open content uri.");
                            }
                            value = resolver.openAssetFileDescriptor(uri, "r");
                            ContentStreams.requireOpened(value);
                        } else if ("file".equals(scheme)) {
                            // Unlike the first attempt, the file branch here runs requireOpened on
                            // the descriptor before validating its underlying
                            // ParcelFileDescriptor.
                            AssetFileDescriptor descriptor = resolver.openAssetFileDescriptor(uri, "r");
                            ContentStreams.requireOpened(descriptor);
                            try {
                                value = descriptor;
                                ContentStreams.validate(context, descriptor.getParcelFileDescriptor(), uri, mode);
                            } catch (FileNotFoundException e) {
                                exception = e;
                                // Asset descriptors are released through closeAssetQuietly,
                                // mirroring the first attempt.
                                ContentStreams.closeAssetQuietly(descriptor, e);
                                throw exception;
                            } catch (IOException e) {
                                exception = e;
                                FileNotFoundException wrapped = new FileNotFoundException("Validation failed.");
                                wrapped.initCause(exception);
                                exception = wrapped;
                                ContentStreams.closeAssetQuietly(descriptor, wrapped);
                                throw exception;
                            }
                        } else {
                            throw new FileNotFoundException("Unsupported scheme");
                        }
                    }
                } catch (Throwable t) {
                    value = CoroutineUtilsKt.createFailure(t);
                }
                Throwable fail2 = ResultUtils.exceptionOrNull(value);
                if (fail2 != null) {
                    ((LogApi) ((LogApi) FileAccessLog.TAG.atWarning()).withCause(fail2).atLogSite(162)).log("Operation %s failed", "openAssetFileDescriptor");
                }
                AssetFileDescriptor afd2 = (AssetFileDescriptor) (value instanceof Failure ? null : value);
                if (afd2 == null) {
                    // Both attempts failed; the message quotes the uri.
                    throw new IOException(StringHelpers.surround(uri, "Failed to open file descriptor for uri \"", "\""));
                }
                // An asset descriptor may cover only part of the file; its stream starts at the
                // start offset and ends at the declared length.
                fdInputStream = afd2.createInputStream();
            }
            return fdInputStream;
        } catch (Throwable t) {
            // rethrowUnchecked always throws, passing the original exception up unchanged whether
            // checked or not; the throw keyword here only satisfies the compiler.
            throw rethrowUnchecked(t);
        }
    }

    /**
     * Cleans a name for use as a file name: strips leading traversal tokens and trailing
     * backslashes, replaces each invalid token with "_", and behind a feature flag caps the UTF-8
     * size at 250 bytes while keeping the extension. Example: "../../notes?.txt" loses "..", "/",
     * "..", "/" in turn and becomes "notes_.txt".
     */
    public final String sanitizeFileName(String name) {
        // Null or empty input yields the placeholder "(invalid)" instead of an empty name.
        if (name == null || name.length() == 0) return "(invalid)";
        String cur = name;
        cur = stripLeading(cur, traversalTokens);
        cur = stripTrailing(cur, backslash);
        for (String token : (List<String>) invalidChars) {
            cur = CoroutineUtilsKt.replace(cur, token, "_");
        }
        // Input made only of stripped tokens, such as "...", is empty by now and also yields
        // "(invalid)".
        if (cur.length() == 0) return "(invalid)";
        // Without the flag the name has no length cap.
        if (FeatureFlags.INSTANCE.fileFlags().limitFileNameBytes()) {
            String extension = extensionOf(cur);
            if (extension == null) {
                extension = "";
            }
            // Sizes are measured in UTF-8 bytes, not chars, so names with multibyte characters are
            // cut sooner.
            byte[] extensionBytes = extension.getBytes(Charsets.UTF_8);
            int extensionByteLength = extensionBytes.length;
            // leave room for the extension and its dot within the 250-byte limit
            int maxBaseBytes = 250 - (extensionByteLength > 0 ? extensionByteLength + 1 : 0);
            // An extension of 249 bytes or more leaves no room for a base, so the whole name is
            // cut to 250 bytes, which may cut into the extension.
            if (maxBaseBytes <= 0) {
                cur = truncateUtf8(cur, 250);
            } else {
                // The base ends at the dot from indexOfChar, the same dot extensionOf used, so
                // base and extension split at one point. Example: "report.pdf" has a 3-byte
                // extension, so the base may use 246 bytes.
                String base = cur;
                if (!(extensionByteLength <= 0)) {
                    base = cur.substring(0, CoroutineUtilsKt.indexOfChar(cur, '.', 0, 6));
                }
                base = truncateUtf8(base, maxBaseBytes);
                // With an empty extension, as for a name with no dot or ending in ".", the whole
                // name was truncated as the base and is returned alone.
                cur = extensionByteLength <= 0 ? base : base + "." + extension;
            }
        }
        return cur;
    }

    /**
     * Removes any of the prefixes from the front again and again until none matches. Each strip
     * recurses on the remainder, which comes back with no matching prefix, so the loop then runs
     * out of prefixes and returns. Example: "./../a" loses ".", "/", "..", "/" in turn and gives
     * "a".
     */
    public final String stripLeading(String str, List prefixes) {
        // Empty input returns at once, which also ends the recursion once everything is stripped.
        if (str.length() == 0) {
            return "";
        } else {
            String cur = str;
            while (true) {
                Iterator iterator = prefixes.iterator();
                do {
                    if (!iterator.hasNext()) {
                        return cur;
                    } else {
                        String prefix = (String) iterator.next();
                        if (CoroutineUtilsKt.startsWith(cur, prefix)) {
                            String stripPrefix = cur.substring(prefix.length());
                            cur = stripLeading(stripPrefix, prefixes);
                            continue;
                        }
                    }
                } while (true);
            }
        }
    }

    /**
     * Mirror of stripLeading for suffixes; a name ending in two backslashes loses one per
     * recursive call and ends with neither.
     */
    public final String stripTrailing(String str, List suffixes) {
        if (str.length() == 0) {
            return "";
        } else {
            String cur = str;
            while (true) {
                Iterator iterator = suffixes.iterator();
                do {
                    if (!iterator.hasNext()) {
                        return cur;
                    } else {
                        String suffix = (String) iterator.next();
                        if (CoroutineUtilsKt.endsWith(cur, suffix)) {
                            String split = cur;
                            split = split.substring(0, split.length() - suffix.length());
                            cur = stripTrailing(split, suffixes);
                            continue;
                        }
                    }
                } while (true);
            }
        }
    }

    /**
     * Returns the file unchanged if nothing exists at its path; otherwise tries "base (1).ext",
     * "base (2).ext" and so on in the same folder until a name is free. Example: if "photo.jpg"
     * and "photo (1).jpg" exist, the result is "photo (2).jpg".
     */
    public final File uniqueFile(File file) {
        String extension = extensionOf(file.getName());
        // A name without a dot gets an empty dotExt, so "notes" becomes "notes (1)".
        String dotExt = extension != null ? "." + extension : "";
        String name = file.getName();
        int baseEnd = name.length() - dotExt.length();
        String base = baseEnd >= 0 ? name.substring(0, baseEnd) : name;
        int index = 0;
        File candidate = file;
        while (candidate.exists()) {
            File parent = candidate.getParentFile();
            // The number is formatted with the default locale, so its digits follow the device's
            // number format.
            String newName = String.format(Locale.getDefault(), "%s (%d)%s", base, ++index, dotExt);
            candidate = new File(parent, newName);
        }
        return candidate;
    }

    /**
     * Returns the part of the path from the first segment equal to segment onward, joined with the
     * platform separator, or the path unchanged if no segment matches. Example:
     * "/sdcard/DCIM/Camera/a.jpg" with "DCIM" gives "DCIM/Camera/a.jpg", without the leading
     * separator.
     */
    public static final String trimPathAt(String str, String segment) {
        String[] delimiters = new String[]{File.separator};
        List splits = CoroutineUtilsKt.split(str, delimiters);
        // Only whole segments match, so "DCIM2" does not match "DCIM".
        int idx = splits.indexOf(segment);
        if (idx == -1) {
            return str;
        } else {
            List subList = splits.subList(idx, splits.size());
            String seperator = File.separator;
            return CoroutineUtilsKt.joinToString(subList, seperator, null, null, null, 62);
        }
    }

    // Binary search for the longest prefix whose UTF-8 encoding fits in maxBytes.
    private static final String truncateUtf8(String str, int maxBytes) {
        // Strings that already fit are returned as they are, skipping the search.
        byte[] bytes = str.getBytes(Charsets.UTF_8);
        if (bytes.length <= maxBytes) return str;

        // The search runs over char counts from 0 to the length; a prefix's byte size never
        // shrinks as it grows, so the largest fitting count is found. Example: "ééé" is 6 bytes;
        // with maxBytes 3, count 1 (2 bytes) fits and count 2 (4 bytes) does not, so "é" is
        // returned.
        int lo = 0;
        int hi = str.length();
        int best = 0;
        while (lo <= hi) {
            int mid = (lo + hi) / 2;
            byte[] midBytes = CoroutineUtilsKt.take(str, mid).getBytes(Charsets.UTF_8);
            int len = midBytes.length;

            if (len <= maxBytes) {
                best = mid;
                lo = mid + 1;
            } else {
                hi = mid - 1;
            }
        }
        String base = CoroutineUtilsKt.take(str, best);
        // avoid leaving half of a surrogate pair at the end
        if (base.length() > 0 && Character.isHighSurrogate(CoroutineUtilsKt.last(base))) {
            // A prefix ending in a lone high surrogate encodes as a single replacement byte and so
            // can pass the byte check; dropping that char keeps the result a whole string of
            // characters.
            base = CoroutineUtilsKt.take(base, CoroutineUtilsKt.coerceAtLeast(base.length() - 1, 0));
        }

        return base;
    }

    /**
     * Returns the text after the dot from indexOfChar, "" for a trailing dot, or null with no dot;
     * unlike typeOfFileName, a leading dot counts, so ".bashrc" gives "bashrc".
     */
    private static final String extensionOf(String name) {
        int dotIndex = CoroutineUtilsKt.indexOfChar(name, '.', 0, 6);
        if (dotIndex == -1) return null;
        return name.substring(dotIndex + 1);
    }

    /**
     * Builds a new ContentStreamMode on each call: the builder's defaults, then seven provider
     * policies added in a fixed order, then build.
     */
    public static final ContentStreamMode buildPipeline() {
        ContentStreamMode contentStreamMode = ContentStreamMode.DEFAULT;
        PipelineBuilder builder = new PipelineBuilder();
        builder.setDefaults();
        GmsFileProviderPolicy gmsPolicy = new GmsFileProviderPolicy();
        builder.addPolicy(gmsPolicy);
        LegacyDocsProviderPolicy legacyDocsPolicy = new LegacyDocsProviderPolicy();
        builder.addPolicy(legacyDocsPolicy);
        ContactsProviderPolicy contactsPolicy = new ContactsProviderPolicy();
        builder.addPolicy(contactsPolicy);
        TrixFileContentPolicy trixPolicy = new TrixFileContentPolicy();
        builder.addPolicy(trixPolicy);
        DocumentFileContentPolicy documentPolicy = new DocumentFileContentPolicy();
        builder.addPolicy(documentPolicy);
        PunchFileContentPolicy punchPolicy = new PunchFileContentPolicy();
        builder.addPolicy(punchPolicy);
        PhotosProviderPolicy photosPolicy = new PhotosProviderPolicy();
        builder.addPolicy(photosPolicy);
        return builder.build();
    }

    /**
     * Reads the first row for the uri and returns the first date column, in dateColumns' iteration
     * order, that exists and is non-null, converted to milliseconds. Returns null if the query
     * fails, finds no row or no usable column, or throws an Exception. Example: a date_modified of
     * 1700000000 seconds gives 1700000000000 ms.
     */
    public static final Timestamp queryDateTaken(Context context, Uri uri) {
        try {
            // The projection asks for every date column at once, so one query serves all the
            // fallbacks.
            String[] projection = (String[]) dateColumns.keySet().toArray(new String[0]);
            Object result;
            try {
                ContentResolver resolver = context.getContentResolver();
                Cursor queried = resolver.query(uri, projection, null, null, null);
                // Only a cursor already on its first row is kept; a null or empty cursor is
                // closed, logged and treated as no result.
                if (queried != null && queried.moveToFirst()) {
                    result = queried;
                } else {
                    if (queried != null) {
                        queried.close();
                    }
                    ((LogApi) FileAccessLog.TAG.atWarning().atLogSite(165)).log("Failed to open %s because the Cursor was empty", uri);
                    result = null;
                }
            } catch (Throwable t) {
                result = CoroutineUtilsKt.createFailure(t);
            }

            Throwable failure = ResultUtils.exceptionOrNull(result);
            if (failure != null) {
                ((LogApi) ((LogApi) FileAccessLog.TAG.atWarning()).withCause(failure).atLogSite(166)).log("Operation %s failed", "query");
            }

            // A failure value becomes null, giving the same null result as an empty cursor.
            Cursor cursor = (Cursor) (result instanceof Failure ? null : result);
            if (cursor == null) {
                return null;
            }
            Timestamp timestamp = null;
            try {
                if (cursor.moveToFirst()) {
                    Iterator iter = dateColumns.entrySet().iterator();
                    while (iter.hasNext()) {
                        Map.Entry entry = (Map.Entry) iter.next();
                        String column = (String) entry.getKey();
                        DurationUnit unit = (DurationUnit) entry.getValue();
                        int columnIndex = cursor.getColumnIndex(column);
                        // Columns the provider did not return have index -1; those and null values
                        // are skipped so the next column can be tried.
                        if (columnIndex < 0 || cursor.isNull(columnIndex)) {
                            continue;
                        }
                        long value = cursor.getLong(columnIndex);
                        long milliseconds = CoroutineUtilsKt.toMillis(value, unit);
                        timestamp = new Timestamp(milliseconds);
                        // The first usable column wins; later columns are not read.
                        break;
                    }
                }
            } catch (Throwable t) {
                // On any error the cursor is closed with that error passed along and the error is
                // rethrown, where the outer catch turns Exceptions into null.
                CloseableHelpers.closeFinally(cursor, t);
                throw t;
            }
            CloseableHelpers.closeFinally(cursor, null);
            return timestamp;
        } catch (Exception e) {
            return null;
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
