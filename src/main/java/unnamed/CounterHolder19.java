/*
 * Shares one Counter, built with argument 19, created when the class loads.
 */
package unnamed;

public final class CounterHolder19 {
    public static final Counter counter = new Counter(19);
}
