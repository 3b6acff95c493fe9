/* Stands in for AndroidX lifecycle's ReportFragment.injectIfNeededIn: nothing observes the stand-in lifecycle, so there is nothing to report to. */
package unnamed;

import android.app.Activity;

public final class ComponentHelpers {
    public static final ComponentHelpers INSTANCE = new ComponentHelpers();

    public void injectLifecycleFragment(Activity activity) {
    }
}
