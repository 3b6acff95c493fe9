/*
 * Converts a file-scheme URI into a File and rejects any URI that carries a query or an authority.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

public final class FileUris {
  public static final FileUris INSTANCE = new FileUris();

  public static final File uriToFile(Uri uri) {
    try {
      // The checks run in order, so a URI that breaks several rules reports only the first; a URI
      // with no scheme fails here with a NullPointerException.
      if (!uri.getScheme().equals("file")) {
        throw new InvalidFileUriException("Scheme must be 'file'");
      } else if (!TextUtils.isEmpty(uri.getQuery())) {
        throw new InvalidFileUriException("Did not expect uri to have query");
      } else if (!TextUtils.isEmpty(uri.getAuthority())) {
        throw new InvalidFileUriException("Did not expect uri to have authority");
      }
      return new File(uri.getPath());
    } catch (Throwable thrown) {
      // Every failure, the checks' own exceptions included, leaves unwrapped through sneakyThrow.
      throw sneakyThrow(thrown);
    }
  }

  /** Rethrows a checked exception without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
