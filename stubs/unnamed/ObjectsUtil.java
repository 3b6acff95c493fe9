/* Stands in for androidx ContextCompat.checkSelfPermission and AppCompatResources.getDrawable, merged under one name. */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Process;

public final class ObjectsUtil {
    private ObjectsUtil() {}

    public static int checkPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    public static Drawable loadDrawable(Context context, int resourceId) {
        return context.getDrawable(resourceId);
    }
}
