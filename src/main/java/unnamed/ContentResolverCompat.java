/*
 * Runs content-resolver operations while catching every throwable into a Kotlin Result, so
 * failures are logged instead of propagated. deleteUri drops the deleted-row count.
 * openInputStream returns the stream, or null after a failure.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

public final class ContentResolverCompat {

  public static final ContentResolverCompat INSTANCE = new ContentResolverCompat();
  public static final cmg logger = cmg.k("com/google/android/mosey/compat/ContentResolverCompat");

  public static final void deleteUri(Context context, Uri uri) {
    Throwable uriException;
    uri.getClass();
    Object obj = null;

    try {
      // delete's int row count is boxed into obj, and that same variable later holds the failure.
      obj = context.getContentResolver().delete(uri, null, null);
    } catch (Throwable deleteFailure) {
      obj = cqn.aM(deleteFailure);
    }

    uriException = dol.a(obj);

      if (uriException != null) {
        ((cmf)((cmf)logger.g()).g(uriException).I(219)).r("Operation %s failed", "delete");
      }

      Integer integral;
      if (obj instanceof kotlin.Result.Failure) {
        integral = null;
      } else {
        integral = (Integer) obj;
      }
      if (integral != null) {
        integral.intValue();
      }

      return;
  }

  public static final InputStream openInputStream(Context context, Uri uri, ContentStreamMode options) {
    InputStream nullResult;
    Object stream;
    Throwable uriException;

   uri.getClass();


   nullResult = null;
   try {
     stream = ContentStreams.openInputStream(context, uri, options);
   } catch (Throwable failure) {
     stream = cqn.aM(failure);
   }


   uriException = dol.a(stream);
   if (uriException != null) {
     ((cmf)((cmf)logger.g()).g(uriException).I(222)).r("Operation %s failed", "openInputStream");
   }

   // A failure and a null stream both reach the caller as null, so callers must null-check and
   // cannot tell the two apart.
   if (stream instanceof kotlin.Result.Failure) {
     nullResult = null;
   } else {
     nullResult = (InputStream) stream;
   }
   return nullResult;
  }

}
