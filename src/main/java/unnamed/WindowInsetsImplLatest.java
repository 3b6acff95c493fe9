/*
 * Adds nothing to WindowInsetsImplV21; both constructors pass straight through.
 */
package unnamed;

class WindowInsetsImplLatest extends WindowInsetsImplV21 {
    public WindowInsetsImplLatest() {
    }

    public WindowInsetsImplLatest(WindowInsetsCompat windowInsetsCompat) {
        super(windowInsetsCompat);
    }
}
