/* Stands in for Guava's Futures.transformAsync under its short name i. */
package unnamed;

import java.util.concurrent.Executor;

public final class cue {
    private cue() {}

    public static cvo i(cvo input, bcs function, Executor executor) {
        return ctl.transform(input, function, executor);
    }
}
