/*
 * Forwards menu presenter events to the host. Closing dismisses the toolbar popups and reports the
 * panel as closed; opening a submenu reports it as opened.
 */
package unnamed;

final class PanelMenuCallback implements MenuPresenterCallback {
    private boolean isClosing;
    final ActionBarHost host;

    public PanelMenuCallback(ActionBarHost owner) {
        this.host = owner;
    }

    @Override
    public final void onCloseMenu(MenuModel menu, boolean allMenusAreClosing) {
        // Ignores a reentrant close while one is already being handled; the flag is cleared once
        // the host has been notified.
        if (isClosing) {
            return;
        }
        isClosing = true;
        host.toolbar.dismissPopupMenus();
        host.windowCallback.onPanelClosed(108, menu);
        isClosing = false;
    }

    @Override
    public final boolean onOpenSubMenu(MenuModel subMenu) {
        host.windowCallback.onMenuOpened(108, subMenu);
        return true;
    }
}
