/* Stands in for Phenotype's loader of a configuration from the flag content provider; it loads nothing. */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

public class ConfigurationContentLoader {
    public ConfigurationContentLoader(ContentResolver resolver, Uri uri, Runnable onChange) {
    }
}
