/*
 * Touch listener that routes to the owner's PopupOwner. It reports the open popup's menu, or null
 * when none is open, and shows the overflow on open. On long press it shows the popup, or returns
 * false without showing when a show is already pending.
 */
package unnamed;

import android.view.View;

final class PopupTouchListener extends TouchListenerBase {
    final ListenerOwner owner;

    public PopupTouchListener(ListenerOwner owner, View view) {
        super(view);
        this.owner = owner;
    }

    @Override
    public final MenuPopup getPopupMenu() {
        PopupBase popup = this.owner.popupOwner.openPopup;
        return popup == null ? null : popup.getPopupMenu();
    }

    @Override
    public final boolean onOpen() {
        this.owner.popupOwner.showOverflow();
        return true;
    }

    @Override
    public final boolean onLongPress() {
        PopupOwner owner = this.owner.popupOwner;
        if (owner.pendingShow != null) {
            return false;
        } else {
            owner.showPopup();
            return true;
        }
    }
}
