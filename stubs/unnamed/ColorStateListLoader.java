/* Stands in for androidx appcompat's AppCompatResources.getColorStateList over the platform. */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;

public final class ColorStateListLoader {
    private ColorStateListLoader() {}

    public static ColorStateList load(Context context, int resourceId) {
        return context.getColorStateList(resourceId);
    }
}
