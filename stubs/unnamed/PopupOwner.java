/* Stands in for AppCompat's ActionMenuPresenter: the popups it keeps open or pending, its anchors and offset. */
package unnamed;

import android.view.View;

public class PopupOwner {
    public int offset;
    public MenuEntry selectedItem;
    public PopupBase openPopup;
    public PopupBase popup;
    public Runnable pendingShow;
    public View anchor;
    public Object fallbackAnchor;

    public void showOverflow() {
    }

    public void showPopup() {
    }
}
