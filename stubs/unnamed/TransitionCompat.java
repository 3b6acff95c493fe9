/* Stands in for AndroidX fragment's FragmentTransition; reading MARKER only loads the class. */
package unnamed;

public final class TransitionCompat {
    public static final int MARKER = 0;
}
