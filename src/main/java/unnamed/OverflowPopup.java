/*
 * Popup built from a MenuModel. When the menu is non-empty it anchors to the owner's anchor, or to
 * the fallback anchor if that is null; it takes the owner's offset and clears the owner's popup
 * slot on dismissal.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public final class OverflowPopup extends PopupBase {
    final PopupOwner anchorOwner;

    public OverflowPopup(PopupOwner anchor, Context context, MenuModel menuModel, View anchorView) {
        super(context, menuModel, anchorView, false, 2130968608);
        this.anchorOwner = anchor;
        if(!menuModel.menu.isEmpty()) {
            this.anchorView = anchor.anchor == null ? (View) anchor.fallbackAnchor : anchor.anchor;
        }

        this.setOffset(anchor.offset);
    }

    @Override
    protected final void onDismiss() {
        this.anchorOwner.popup = null;
        super.onDismiss();
    }
}
