/*
 * Builds the result by passing the result code and Intent to a new mw.
 */
package unnamed;

import android.content.Intent;

final class ActivityResultParser extends nc {
    @Override
    public final Object a(int resultCode, Intent intent) {
        return new mw(resultCode, intent);
    }

    public ActivityResultParser() {}
}
