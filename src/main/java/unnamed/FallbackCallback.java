/*
 * Ignores the Throwable it receives and asks its owning gate for a new fetch at the generation
 * captured when the callback was built.
 */
package unnamed;

public final class FallbackCallback implements cuk {
    public final ConcurrencyGate owner;
    public final int attempt;

    public FallbackCallback(ConcurrencyGate concurrencyGate, int i) {
        this.owner = concurrencyGate;
        this.attempt = i;
    }

    @Override
    public final cvo a(Object obj) {
        Throwable th = (Throwable) obj;
        return this.owner.fetchAt(this.attempt);
    }
}
