/*
 * Maps four 1-based visibility constants to names and applies one of them to an Android view.
 * REMOVED detaches the view from its ViewGroup parent. VISIBLE attaches the view to the given
 * container when needed and shows it. GONE and INVISIBLE only change the view's visibility flag.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.Objects;

public final class VisibilityState {
    public static final int REMOVED = 1;
    public static final int VISIBLE = 2;
    public static final int GONE = 3;
    public static final int INVISIBLE = 4;
    private static final int[] VALUES = {REMOVED, VISIBLE, GONE, INVISIBLE};
    public static final ObjectUtils defaultInstance = new ObjectUtils(0);

    /**
     * Only the four constants have names; any other value, including 0, returns the string "null".
     */
    public static String visibilityName(int visibility) {
        switch (visibility) {
            case REMOVED:
                return "REMOVED";
            case VISIBLE:
                return "VISIBLE";
            case GONE:
                return "GONE";
            case INVISIBLE:
                return "INVISIBLE";
            default:
                return "null";
        }
    }

    public static void applyVisibility(int finalVisibility, View view, ViewGroup container) {
        FragmentManager.isLoggable(2);
        ViewGroup viewGroup = null;
        // Subtracting 1 turns the 1-based constant into a case: REMOVED 1 goes to case 0, VISIBLE
        // 2 to case 1 and GONE 3 to case 2. INVISIBLE 4 and any unknown value fall to default,
        // which makes the view invisible.
        switch (finalVisibility - 1) {
            case 0:
                // A view whose parent is null or not a ViewGroup is left as it is.
                ViewParent parent = view.getParent();
                if (parent instanceof ViewGroup) {
                    viewGroup = (ViewGroup) parent;
                }
                if (viewGroup != null) {
                    if (FragmentManager.isLoggable(2)) {
                        Objects.toString(view);
                        Objects.toString(viewGroup);
                    }
                    viewGroup.removeView(view);
                    return;
                }
                return;
            case 1:
                if (FragmentManager.isLoggable(2)) {
                    Objects.toString(view);
                }
                ViewParent parent2 = view.getParent();
                if (parent2 instanceof ViewGroup) {
                    viewGroup = (ViewGroup) parent2;
                }
                // The view is added to container only when it has no ViewGroup parent. A view
                // already inside some other group stays where it is and is only made visible.
                if (viewGroup == null) {
                    if (FragmentManager.isLoggable(2)) {
                        Objects.toString(view);
                        Objects.toString(container);
                    }
                    container.addView(view);
                }
                // 0 is View.VISIBLE.
                view.setVisibility(0);
                return;
            case 2:
                if (FragmentManager.isLoggable(2)) {
                    Objects.toString(view);
                }
                // 8 is View.GONE, which hides the view and drops it from layout.
                view.setVisibility(8);
                return;
            default:
                if (FragmentManager.isLoggable(2)) {
                    Objects.toString(view);
                }
                // 4 is View.INVISIBLE, which hides the view but keeps its layout space.
                view.setVisibility(4);
                return;
        }
    }

    /**
     * Builds a new array on each call, so a caller can change the result without touching the
     * constants.
     */
    public static int[] values$ar$edu$c860d2bc_0() {
        return new int[]{REMOVED, VISIBLE, GONE, INVISIBLE};
    }
}
