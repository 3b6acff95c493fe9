/*
 * Shares one Counter, built with argument 18, created when the class loads.
 */
package unnamed;

public final class CounterHolder18 {
    public static final Counter counter = new Counter(18);
}
