/*
 * Shares one Counter, built with argument 12, created when the class loads.
 */
package unnamed;

public final class CounterHolder12 {
    public static final Counter counter = new Counter(12);
}
