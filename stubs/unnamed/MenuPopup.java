/* Stands in for AppCompat's MenuPopup, the popup window a MenuPopupHelper shows; only its type is used. */
package unnamed;

public interface MenuPopup {
}
