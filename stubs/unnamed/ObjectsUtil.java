/* Stands in for androidx ContextCompat.checkSelfPermission and AppCompatResources.getDrawable, merged under one name;
 * format is a Kotlin string template (prefix, value, suffix). */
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

    public static String joinIndex(int value, String prefix, String suffix) {
        return format(value, prefix, suffix);
    }

    public static String format(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
