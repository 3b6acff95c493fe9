/*
 * Shares one Counter, built with argument 16, created when the class loads.
 */
package unnamed;

public final class CounterHolder16 {
    public static final Counter counter = new Counter(16);
}
