/*
 * Deferred step that shows a ContextPopup for a PopupOwner. It notifies the selected entry's host,
 * and it records the popup as open only if the fallback anchor is attached to a window and canShow
 * returns true.
 */
package unnamed;

import android.view.View;

final class ShowPopupRunnable implements Runnable {
    final PopupOwner owner;
    private final ContextPopup popup;

    public ShowPopupRunnable(PopupOwner owner, ContextPopup popup) {
        this.owner = owner;
        this.popup = popup;
    }

    @Override
    public final void run() {
        PopupOwner owner = this.owner;
        MenuEntry menuEntry = owner.selectedItem;
        if (menuEntry != null) {
            MenuHost menuHost = menuEntry.host;
            if (menuHost != null) {
                menuHost.notifyItemSelected(menuEntry);
            }
        }

        View anchor = (View)owner.fallbackAnchor;
        if (anchor != null && anchor.getWindowToken() != null) {
            if (this.popup.canShow()) {
                owner.openPopup = this.popup;
            }
        }

        // Runs on every path; clearing this lets PopupTouchListener.onLongPress start a new show.
        owner.pendingShow = null;
    }
}
