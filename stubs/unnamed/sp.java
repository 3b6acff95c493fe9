/* Stands in for AndroidX Activity's back-press dispatcher built with or without a state (a dispatcher, {@link sq}). */
package unnamed;

public final class sp extends sq {
    public sp() {
    }

    public sp(tc state) {
    }
}
