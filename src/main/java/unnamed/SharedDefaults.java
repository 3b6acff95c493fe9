/*
 * Holds one Counter, built with 7 once when the class is initialized and shared by every user.
 */
package unnamed;

public final class SharedDefaults {
    public static final Counter defaultCounter;

    static {
        defaultCounter = new Counter(7);
    }
}
