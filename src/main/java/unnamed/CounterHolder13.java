/*
 * Shares one Counter, built with argument 13, created when the class loads.
 */
package unnamed;

public final class CounterHolder13 {
    public static final Counter counter = new Counter(13);
}
