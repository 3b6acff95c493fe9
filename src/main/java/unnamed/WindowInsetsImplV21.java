/*
 * Adds nothing to WindowInsetsImplBase; both constructors delegate to it.
 */
package unnamed;

class WindowInsetsImplV21 extends WindowInsetsImplBase {
    public WindowInsetsImplV21() {
    }

    public WindowInsetsImplV21(WindowInsetsCompat windowInsetsCompat) {
        super(windowInsetsCompat);
    }
}
