/* Stands in for androidx appcompat's ResourceManagerInternal (getInstance, getDrawable) over the platform. */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class DrawableManager {
    private static final DrawableManager INSTANCE = new DrawableManager();

    public static DrawableManager getInstance() {
        return INSTANCE;
    }

    public Drawable getDrawable(Context context, int resourceId) {
        return context.getDrawable(resourceId);
    }
}
