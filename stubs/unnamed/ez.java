/* Stands in for AndroidX appcompat's ListMenuPresenter; only its type is used. */
package unnamed;

public class ez {
}
