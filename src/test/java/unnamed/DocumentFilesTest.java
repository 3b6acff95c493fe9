/*
 * Checks DocumentFiles.openInputStream with file URIs. A file in the system temp directory opens
 * and reads back, while a file in the app's own files directory is refused with IOException.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.net.Uri;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The first build's opener of outgoing attachments (DocumentFiles) under the URI checks. */
@RunWith(RobolectricTestRunner.class)
public class DocumentFilesTest {
  private final Context context = RuntimeEnvironment.getApplication();

  @Test
  public void fileAttachmentsOpenOnlyOutsideTheAppsDataDirectory() throws IOException {
    // createTempFile uses the JVM's temp directory, which lies outside the application's data
    // directories.
    File shared = File.createTempFile("shared", ".txt");
    Files.write(shared.toPath(), "text".getBytes(StandardCharsets.UTF_8));
    File own = new File(context.getFilesDir(), "own.txt");
    Files.write(own.toPath(), "secret".getBytes(StandardCharsets.UTF_8));

    try (InputStream in = DocumentFiles.INSTANCE.openInputStream(context, Uri.fromFile(shared))) {
      assertEquals("text", new String(in.readAllBytes(), StandardCharsets.UTF_8));
    }
    // The file exists and is readable, so the exception comes from where the file lies, not from a
    // missing file.
    assertThrows(IOException.class, () -> DocumentFiles.INSTANCE.openInputStream(context, Uri.fromFile(own)));
  }
}
