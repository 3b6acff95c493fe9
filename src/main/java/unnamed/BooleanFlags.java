/*
 * Declares two boolean flag reads, each resolved for an Android Context.
 */
package unnamed;

import android.content.Context;

public interface BooleanFlags {
    boolean isFirstEnabled(Context context);

    boolean isSecondEnabled(Context context);
}
