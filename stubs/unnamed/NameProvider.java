/* Stands in for Phenotype's source of a configuration package name. */
package unnamed;

import android.content.Context;

public interface NameProvider {
    Object resolveName(Context context);
}
