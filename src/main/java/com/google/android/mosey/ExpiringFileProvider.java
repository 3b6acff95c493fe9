/*
 * A read-only content provider that serves files registered in a shared static map, under content
 * URIs of the form files/<key>. The key is the URI's last path segment and maps to an entry
 * holding the file, its MIME type and its display name. getType, query and openFile each match the
 * URI, take that segment and look it up, giving null or a FileNotFoundException when the key is
 * unknown. onCreate schedules a task on a single background thread every hour, and delete, insert
 * and update always throw.
 */
package com.google.android.mosey;

import kotlin.time.DurationUnit;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import j$.util.concurrent.ConcurrentHashMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import unnamed.ExpiringFile;
import unnamed.FlagOptions;
import unnamed.HttpUtils;
import unnamed.DurationHelper;
import unnamed.IoUtils;
import unnamed.UriUtils;

public final class ExpiringFileProvider extends ContentProvider {
    public static final UriUtils instance = new UriUtils();
    /**
     * Its authority and files path must agree with the pattern registered in uriMatcher below, or
     * built URIs would not match.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://com.google.android.mosey.fileprovider/files");
    public static final long expiryMillis;
    /**
     * Keyed by the last path segment of a file URI; as a concurrent map it allows lookups from
     * provider calls while other threads change entries.
     */
    public static final ConcurrentHashMap activeFiles = new ConcurrentHashMap();
    private static final ScheduledExecutorService cleanupExecutor;
    private static final UriMatcher uriMatcher;

    static {
        // One day in milliseconds, 86,400,000.
        expiryMillis = DurationHelper.toMillis(HttpUtils.toDuration(1, DurationUnit.DAYS));
        ScheduledExecutorService executorServiceNewSingleThreadScheduledExecutor = Executors.newSingleThreadScheduledExecutor();
        // getClass here only acts as a null check on the executor.
        executorServiceNewSingleThreadScheduledExecutor.getClass();
        cleanupExecutor = executorServiceNewSingleThreadScheduledExecutor;
        UriMatcher matcher = new UriMatcher(-1);
        matcher.addURI("com.google.android.mosey.fileprovider", "files/*", 1);
        uriMatcher = matcher;
    }

    /** The names the callers use for expiryMillis, activeFiles and CONTENT_URI. */
    public static final long EXPIRY_MILLIS = expiryMillis;
    /**
     * These names refer to the same objects as the fields above, so both see the same map and
     * values.
     */
    public static final ConcurrentHashMap entries = activeFiles;
    public static final Uri BASE_URI = CONTENT_URI;

    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        uri.getClass();
        throw new UnsupportedOperationException("Delete not supported");
    }

    @Override
    public final String getType(Uri uri) {
        uri.getClass();
        // Any URI not of the form files/<one segment> gets a null type.
        if (uriMatcher.match(uri) != 1) {
            return null;
        }
        String lastPathSegment = uri.getLastPathSegment();
        if (lastPathSegment == null) {
            return null;
        }
        ExpiringFile expiringFile = (ExpiringFile) activeFiles.get(lastPathSegment);
        if (expiringFile != null) {
            return expiringFile.mimeType;
        }
        return null;
    }

    @Override
    public final Uri insert(Uri uri, ContentValues contentValues) {
        uri.getClass();
        throw new UnsupportedOperationException("Insert not supported");
    }

    @Override
    public final boolean onCreate() {
        // First run comes one hour after creation, then each later run starts one hour after the
        // previous one ends.
        cleanupExecutor.scheduleWithFixedDelay(new FlagOptions(3), 1L, 1L, TimeUnit.HOURS);
        return true;
    }

    @Override
    public final ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        uri.getClass();
        mode.getClass();
        // Any mode other than exactly "r", such as "rw" or "rt", is refused before the URI is even
        // checked.
        if (!IoUtils.equal(mode, "r")) {
            throw new SecurityException("Only read-only access is permitted.");
        }
        if (uriMatcher.match(uri) != 1) {
            String message = "Invalid URI: ".concat(uri.toString());
            throw new FileNotFoundException(message);
        }
        String lastPathSegment = uri.getLastPathSegment();
        if (lastPathSegment == null) {
            throw new FileNotFoundException("Invalid URI format.");
        }
        ExpiringFile expiringFile = (ExpiringFile) activeFiles.get(lastPathSegment);
        // A key that was never registered and one that is no longer in the map give the same
        // error.
        if (expiringFile == null) {
            throw new FileNotFoundException("URI is invalid or expired.");
        }
        File file = expiringFile.file;
        // A map entry alone is not enough; the file must still exist on disk.
        if (file.exists()) {
            // The descriptor is opened in read-only mode, matching the mode check above.
            return ParcelFileDescriptor.open(file, 268435456);
        }
        throw new FileNotFoundException("The underlying file is no longer available.");
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        uri.getClass();
        if (uriMatcher.match(uri) != 1) {
            return null;
        }
        String lastPathSegment = uri.getLastPathSegment();
        if (lastPathSegment == null) {
            return null;
        }
        ExpiringFile expiringFile = (ExpiringFile) activeFiles.get(lastPathSegment);
        if (expiringFile == null) {
            return null;
        }
        String[] columns = projection;
        // A null projection defaults to the display name and size columns.
        if (columns == null) {
            columns = new String[]{"_display_name", "_size"};
        }
        MatrixCursor matrixCursor = new MatrixCursor(columns, 1);
        MatrixCursor.RowBuilder rowBuilder = matrixCursor.newRow();
        int length = columns.length;
        // Unknown column names get no value, so MatrixCursor leaves them null; e.g. projection
        // {"_size", "title"} gives the file length and null.
        for (int i = 0; i < length; i++) {
            String column = columns[i];
            if (IoUtils.equal(column, "_display_name")) {
                rowBuilder.add(expiringFile.displayName);
            } else if (IoUtils.equal(column, "_size")) {
                rowBuilder.add(Long.valueOf(expiringFile.file.length()));
            }
        }
        return matrixCursor;
    }

    @Override
    public final int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        uri.getClass();
        throw new UnsupportedOperationException("Update not supported");
    }
}
