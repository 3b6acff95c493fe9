/*
 * Stands in for Google Play services' GoogleSignatureVerifier (getInstance, isPackageGoogleSigned).
 * Without Google's certificates at hand, a package counts as trusted when it is installed as a
 * system app.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class aay {
    private final Context context;

    private aay(Context context) {
        this.context = context;
    }

    public static aay a(Context context) {
        return new aay(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    public boolean b(String packageName) {
        try {
            ApplicationInfo info = this.context.getPackageManager().getApplicationInfo(packageName, 0);
            return (info.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The same check under the name PackageTrust's callers use. */
    public boolean isTrusted(String packageName) {
        return b(packageName);
    }
}
