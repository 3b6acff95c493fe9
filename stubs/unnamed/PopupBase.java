/* Stands in for AppCompat's MenuPopupHelper: the base of the overflow and sub-menu popups; it shows nothing. */
package unnamed;

import android.content.Context;
import android.view.View;

public class PopupBase {
    public final Context context;
    public final Object menu;
    public View anchorView;
    public int gravity;
    public int offset;

    public PopupBase(Context context, Object menu, View anchorView, boolean overflowOnly, int popupStyleAttr) {
        this.context = context;
        this.menu = menu;
        this.anchorView = anchorView;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public boolean canShow() {
        return anchorView != null;
    }

    public MenuPopup getPopupMenu() {
        return null;
    }

    protected void onDismiss() {
    }
}
