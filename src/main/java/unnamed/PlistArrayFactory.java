/*
 * Allocates an empty PlistValue array of the requested length, serving as an array generator.
 */
package unnamed;

import java.util.function.IntFunction;

public final class PlistArrayFactory
        implements IntFunction {

    @Override
    public final Object apply(int length) {
        return new PlistValue[length];
    }
}
