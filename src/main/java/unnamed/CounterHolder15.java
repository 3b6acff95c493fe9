/*
 * Shares one Counter, built with argument 15, created when the class loads.
 */
package unnamed;

public final class CounterHolder15 {
    public static final Counter counter = new Counter(15);
}
