/* Stands in for AndroidX collection's RuntimeHelpers: throwIndexError throws an ArrayIndexOutOfBoundsException. */
package unnamed;

public class Checks2 {
    public static void throwIndexError(String message) {
        throw new ArrayIndexOutOfBoundsException(message);
    }
}
