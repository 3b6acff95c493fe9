/* Stands in for Phenotype's process-stable flag state; a_2 is its shared reference, which the stand-in never fills. */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class bhy {
    public static final AtomicReference a_2 = new AtomicReference();
}
