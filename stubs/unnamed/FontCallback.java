/* Stands in for AndroidX core's ResourcesCompat.FontCallback. */
package unnamed;

import android.graphics.Typeface;

public interface FontCallback {
    void onFontRetrieved(Typeface typeface);

    void onFontRetrievalFailed(int reason);
}
