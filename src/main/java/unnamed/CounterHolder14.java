/*
 * Shares one Counter, built with argument 14, created when the class loads.
 */
package unnamed;

public final class CounterHolder14 {
    public static final Counter counter = new Counter(14);
}
