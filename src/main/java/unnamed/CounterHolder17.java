/*
 * Shares one Counter, built with argument 17, created when the class loads.
 */
package unnamed;

public final class CounterHolder17 {
    public static final Counter counter = new Counter(17);
}
