/* Stands in for AndroidX core's ViewCompat SDK-level read as DispatchFunction2 names it. */
package unnamed;

import android.os.Build;

public final class ViewSupport {
    public static final int apiLevel = Build.VERSION.SDK_INT;
}
