/* Stands in for AndroidX lifecycle's ReportFragment and its LifecycleCallbacks.registerIn: nothing observes the
 * stand-in lifecycle, so there is nothing to report to. */
package unnamed;

import android.app.Activity;

@SuppressWarnings("deprecation")
public class ReportFragment extends android.app.Fragment {
    public static void registerIn(Activity activity) {
    }
}
