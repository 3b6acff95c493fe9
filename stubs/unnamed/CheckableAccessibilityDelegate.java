/* Stands in for Material's accessibility delegate of CheckableImageButton: it reports the button as checkable and its checked state. */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Checkable;

public final class CheckableAccessibilityDelegate extends View.AccessibilityDelegate {
    private final Checkable button;

    public CheckableAccessibilityDelegate(Checkable button) {
        this.button = button;
    }

    @Override
    public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(host, event);
        event.setChecked(button.isChecked());
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        // Always marks the node checkable, unlike Material, which reports the button's own
        // checkable setting.
        info.setCheckable(true);
        info.setChecked(button.isChecked());
    }
}
