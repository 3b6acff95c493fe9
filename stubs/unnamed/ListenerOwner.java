/* Stands in for AppCompat's overflow button, which holds its menu presenter. */
package unnamed;

public class ListenerOwner {
    public PopupOwner popupOwner;
}
