/* Stands in for a library holder of the error-handling mode; reading mode only loads it. */
package unnamed;

public final class ErrorPolicy {
    public static final int mode = 0;
}
