/* Stands in for AndroidX appcompat's MenuView: initialize receives the menu. */
package unnamed;

public interface MenuViewHost {
    void initialize(fd menu);
}
