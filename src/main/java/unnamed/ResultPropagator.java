/*
 * Reads the node's outcome with cpr.D. If that throws, the GateFuture is tied to the failed node
 * itself; otherwise the value is passed to the owner's shared result, and the GateFuture is tied
 * to that result.
 */
package unnamed;

public final class ResultPropagator implements Runnable {
    public final ConcurrencyGate owner;
    public final cvw source;
    public final GateFuture target;

    public ResultPropagator(ConcurrencyGate concurrencyGate, cvw cvwVar, GateFuture gateFuture) {
        this.owner = concurrencyGate;
        this.source = cvwVar;
        this.target = gateFuture;
    }

    @Override // java.lang.Runnable
    public final void run() {
        GateFuture target = this.target;
        cvw source = this.source;
        Object value;
        try {
            value = cpr.D(source);
        }
        catch (Throwable unused) {
            target.e(source);
            return;
        }
        cvw cvwVar = this.owner.result;
        cvwVar.c(value);
        target.e(cvwVar);
    }
}
