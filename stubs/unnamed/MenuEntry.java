/* Stands in for AppCompat's sub-menu (SubMenuBuilder): a menu of its own that its host hears selected. */
package unnamed;

public abstract class MenuEntry extends MenuModel {
    public MenuHost host;

    public void setHighlighted(boolean highlighted) {
    }
}
