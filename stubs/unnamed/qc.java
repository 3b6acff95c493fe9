/* Stands in for the Phenotype listener that IsoBoxUtil.addCompletionListener adds to a future (kind 17):
 * it reads the completed future, so that a failure is thrown rather than lost. */
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class qc implements Runnable {
    private final Object target;
    private final int kind;

    public qc(Object target, int kind, Object unused) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            ((Future) target).get();
        } catch (ExecutionException e) {
            throw new IllegalStateException(e.getCause());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
