/* Stands in for AppCompat's MenuBuilder callback side: told when a sub-menu is selected. */
package unnamed;

public interface MenuHost {
    void notifyItemSelected(MenuEntry entry);
}
