/*
 * Tests ExpiringFileProvider through the app's ContentResolver. register() writes the five bytes
 * "hello" into a cache file, puts an ExpiringFileEntry for it under the given id in the provider's
 * static entries map with the given expiry time, and returns BASE_URI with the id appended. The
 * tests cover an unknown id, the expiry sweep, refusal of write modes, and a file shared through
 * Companion.shareFile being read and queried.
 */
package com.google.android.mosey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.Companion;
import unnamed.ExpiringFileEntry;
import unnamed.FlagOptions;

@RunWith(RobolectricTestRunner.class)
public class ExpiringFileProviderTest {
  private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

  @After
  public void clearEntries() {
    // entries is static and outlives a test, so it is emptied after each one.
    ExpiringFileProvider.entries.clear();
  }

  private Uri register(String id, long expiry) throws IOException {
    File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), id + ".txt");
    try (FileOutputStream out = new FileOutputStream(file)) {
      out.write("hello".getBytes(StandardCharsets.UTF_8));
    }
    // The entry holds the file, its display name, the MIME type and the expiry in epoch
    // milliseconds.
    ExpiringFileProvider.entries.put(id, new ExpiringFileEntry(file, file.getName(), "text/plain", expiry));
    return ExpiringFileProvider.BASE_URI.buildUpon().appendPath(id).build();
  }

  @Test
  public void unknownUriIsRefused() {
    Uri uri = ExpiringFileProvider.BASE_URI.buildUpon().appendPath("unknown").build();

    FileNotFoundException e =
        assertThrows(FileNotFoundException.class, () -> resolver.openFileDescriptor(uri, "r"));
    // The message is compared exactly.
    assertEquals("URI is invalid or expired.", e.getMessage());
  }

  @Test
  public void sweepDropsExpiredEntriesAndKeepsCurrentOnes() throws IOException {
    long now = System.currentTimeMillis();
    // now - 1 is already past; now + EXPIRY_MILLIS is a whole period ahead, so that entry stays
    // valid for the whole test.
    Uri expired = register("expired", now - 1);
    Uri current = register("current", now + ExpiringFileProvider.EXPIRY_MILLIS);

    // The test expects running this task to drop expired entries and leave current ones.
    new FlagOptions(3).run();

    assertThrows(FileNotFoundException.class, () -> resolver.openFileDescriptor(expired, "r"));
    try (ParcelFileDescriptor fd = resolver.openFileDescriptor(current, "r")) {
      // 5 is the byte length of "hello" in UTF-8.
      assertEquals(5, fd.getStatSize());
    }
  }

  @Test
  public void onlyReadModeIsPermitted() throws IOException {
    Uri uri = register("shared", System.currentTimeMillis() + ExpiringFileProvider.EXPIRY_MILLIS);

    // Both "w" and "rw" are refused with SecurityException; only "r" opens.
    assertThrows(SecurityException.class, () -> resolver.openFileDescriptor(uri, "w"));
    assertThrows(SecurityException.class, () -> resolver.openFileDescriptor(uri, "rw"));
  }

  @Test
  public void sharedFileOpensForReadingThroughItsUri() throws IOException {
    File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "note.txt");
    try (FileOutputStream out = new FileOutputStream(file)) {
      out.write("shared".getBytes(StandardCharsets.UTF_8));
    }

    Uri uri = Companion.shareFile(RuntimeEnvironment.getApplication(), file);

    try (InputStream in = resolver.openInputStream(uri)) {
      assertEquals("shared", new String(in.readAllBytes(), StandardCharsets.UTF_8));
    }
    try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
      cursor.moveToFirst();
      assertEquals("note.txt", cursor.getString(cursor.getColumnIndexOrThrow("_display_name")));
      // _display_name is the file's name and _size its length: "shared" is 6 bytes.
      assertEquals(6, cursor.getLong(cursor.getColumnIndexOrThrow("_size")));
    }
  }
}
