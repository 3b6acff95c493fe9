/*
 * Declares five long limits and one boolean switch, each read for an Android Context.
 */
package unnamed;

import android.content.Context;

public interface LongFlags {
    long getFirstLimit(Context context);

    long getSecondLimit(Context context);

    long getThirdLimit(Context context);

    long getFourthLimit(Context context);

    long getFifthLimit(Context context);

    boolean isFeatureEnabled(Context context);
}
