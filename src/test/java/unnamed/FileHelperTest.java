/*
 * Registers a Robolectric content provider under GMS_AUTHORITY that returns one temp file holding
 * "photo" for any URI. It then checks that FileHelper.INSTANCE.openInputStream reads that file
 * through a /nearby_share_dcim URI and throws IOException for a /secrets URI on the same
 * authority. The provider itself accepts every path, so the rejection of the second URI is not the
 * provider's doing.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileHelperTest {
  private static final String GMS_AUTHORITY = "com.google.android.gms.fileprovider";
  private final Context context = RuntimeEnvironment.getApplication();

  /** The sharing host's file provider: every path serves the same file. */
  public static final class HostFileProvider extends ContentProvider {
    /**
     * Static because Robolectric creates the provider from its class, so setup hands it the file
     * through this field; it is replaced before each test.
     */
    static File served;

    @Override
    public boolean onCreate() {
      return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
      // Ignores both the URI and the requested mode and opens the file read-only, so every path
      // that reaches the provider gets the same bytes.
      return ParcelFileDescriptor.open(served, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    /**
     * Query, type, insert, delete and update return empty results; the tests only open files.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
      return null;
    }

    @Override
    public String getType(Uri uri) {
      return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
      return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
      return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
      return 0;
    }
  }

  @Before
  public void registerHostProvider() throws IOException {
    HostFileProvider.served = File.createTempFile("host", ".txt");
    try (FileOutputStream out = new FileOutputStream(HostFileProvider.served)) {
      out.write("photo".getBytes(StandardCharsets.UTF_8));
    }
    // The authority ties content URIs to this provider; create attaches the info to the new
    // instance, and addOrUpdateProvider makes the shadowed package manager list it.
    ProviderInfo info = new ProviderInfo();
    info.authority = GMS_AUTHORITY;
    info.packageName = "com.google.android.gms";
    info.name = HostFileProvider.class.getName();
    Robolectric.buildContentProvider(HostFileProvider.class).create(info);
    shadowOf(context.getPackageManager()).addOrUpdateProvider(info);
  }

  @Test
  public void hostUrisOpenOnlyUnderTheSharedPaths() throws IOException {
    Uri shared = Uri.parse("content://" + GMS_AUTHORITY + "/nearby_share_dcim");
    Uri other = Uri.parse("content://" + GMS_AUTHORITY + "/secrets");

    try (InputStream in = FileHelper.INSTANCE.openInputStream(context, shared)) {
      assertEquals("photo", new String(in.readAllBytes(), StandardCharsets.UTF_8));
    }
    assertThrows(IOException.class, () -> FileHelper.INSTANCE.openInputStream(context, other));
  }
}
