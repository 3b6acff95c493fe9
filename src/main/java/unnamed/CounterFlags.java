/*
 * Declares two flag reads that each return a ConfigMessage for a Context.
 */
package unnamed;

import android.content.Context;

public interface CounterFlags {
    ConfigMessage getFirstFlag(Context context);

    ConfigMessage getSecondFlag(Context context);
}
