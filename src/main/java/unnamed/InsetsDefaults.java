/*
 * Holds a zero constant; loading the class also converts DEFAULT_INSETS to platform insets.
 */
package unnamed;

public final class InsetsDefaults {
    public static final int DEFAULT;

    static {
        DEFAULT = 0;
        WindowInsetsCompat.DEFAULT_INSETS.toWindowInsets();
    }
}
