/*
 * Encodes view states as ints 1 to 4 and has helpers to list them, name them and apply them to a
 * View. applyState detaches the view for 1. For 2 it adds the view to the target group if it has
 * no parent, then shows it. It hides the view with GONE for 3 and with INVISIBLE for any other
 * value.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.Objects;

public final class ViewVisibility {
    public static final FileNames DEFAULT_HELPER = new FileNames(0);

    public static final int REMOVED = 1;
    public static final int VISIBLE = 2;
    public static final int GONE = 3;
    public static final int INVISIBLE = 4;

    private static final int[] ALL_STATES = {1, 2, 3, 4};

    /**
     * A new array is returned on each call, so a caller that changes it does not affect other
     * callers.
     */
    public static int[] values() {
        return new int[]{1, 2, 3, 4};
    }

    public static String stateToString(int i) {
        if (i == 1) {
            return "REMOVED";
        }
        if (i == 2) {
            return "VISIBLE";
        }
        if (i == 3) {
            return "GONE";
        }
        // Unknown values return the four-letter string "null", not a null reference.
        return i != 4 ? "null" : "INVISIBLE";
    }

    public static void applyState(int i, View visibility, ViewGroup target) {
        ViewGroup viewGroup = null;
        DebugLog.isEnabled(2);
        // The state becomes zero-based here, so state 1 is tested as 0.
        i--;
        if (i == 0) {
            ViewParent viewParent = visibility.getParent();
            if (viewParent instanceof ViewGroup) {
                viewGroup = (ViewGroup) viewParent;
            }
            // A view whose parent is not a ViewGroup, or that has no parent, is left as it is.
            if (viewGroup != null) {
                if (DebugLog.isEnabled(2)) {
                    Objects.toString(visibility);
                    Objects.toString(viewGroup);
                }
                viewGroup.removeView(visibility);
                return;
            }
            return;
        }
        // Anything other than states 1, 2 and 3, including 0 or negatives, falls through to
        // INVISIBLE.
        if (i != 1) {
            if (i == 2) {
                if (DebugLog.isEnabled(2)) {
                    Objects.toString(visibility);
                }
                visibility.setVisibility(8);
                return;
            } else {
                if (DebugLog.isEnabled(2)) {
                    Objects.toString(visibility);
                }
                visibility.setVisibility(4);
                return;
            }
        }
        if (DebugLog.isEnabled(2)) {
            Objects.toString(visibility);
        }
        ViewParent viewParent2 = visibility.getParent();
        if (viewParent2 instanceof ViewGroup) {
            viewGroup = (ViewGroup) viewParent2;
        }
        // A view that already has a ViewGroup parent, even one other than the target, is not
        // moved; it is only made visible.
        if (viewGroup == null) {
            if (DebugLog.isEnabled(2)) {
                Objects.toString(visibility);
                Objects.toString(target);
            }
            target.addView(visibility);
        }
        visibility.setVisibility(0);
    }
}
