/* Stands in for Play services' Preconditions.checkNotNull, under the name DialogHostFragment gives it. */
package unnamed;

public final class StreamReader {
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
