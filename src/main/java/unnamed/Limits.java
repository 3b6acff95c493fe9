/*
 * Exposes one shared Counter, constructed with 10 and created once at class load.
 */
package unnamed;

public final class Limits {
    public static final Counter threadLimit;

    static {
        threadLimit = new Counter(10);
    }
}
