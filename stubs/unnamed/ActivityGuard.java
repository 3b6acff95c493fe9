/* Stands in for Play services' Preconditions.checkNotNull as ViewHelper names it ({@link StreamReader}). */
package unnamed;

public final class ActivityGuard {
    public static <T> T checkNotNull(T reference) {
        return StreamReader.checkNotNull(reference);
    }
}
