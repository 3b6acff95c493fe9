/*
 * Popup bound to a PopupOwner. It takes the owner's offset when built; on dismissal it
 * re-highlights the owner's selected entry, if there is one, and clears the owner's open-popup
 * slot before the base dismissal runs.
 */
package unnamed;

import android.content.Context;
import android.view.View;

final class ContextPopup extends PopupBase {
    final PopupOwner owner;

    public ContextPopup(PopupOwner owner, Context context, MenuEntry menuEntry, View anchorView) {
        super(context, menuEntry, anchorView, true, 2130968608);
        this.owner = owner;
        this.gravity = 8388613;
        this.setOffset(owner.offset);
    }

    @Override
    protected final void onDismiss() {
        PopupOwner owner = this.owner;
        MenuEntry menuEntry = owner.selectedItem;
        if (menuEntry != null) {
            menuEntry.setHighlighted(true);
        }

        owner.openPopup = null;
        super.onDismiss();
    }
}
