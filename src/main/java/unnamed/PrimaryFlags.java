/*
 * Declares two boolean flag reads, each resolved for an Android Context.
 */
package unnamed;

import android.content.Context;

public interface PrimaryFlags {
    boolean isPrimaryEnabled(Context context);

    boolean isSecondaryEnabled(Context context);
}
