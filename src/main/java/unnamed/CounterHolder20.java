/*
 * Shares one Counter, built with argument 20, created when the class loads.
 */
package unnamed;

public final class CounterHolder20 {
    public static final Counter counter = new Counter(20);
}
