package unnamed;

/**
 * Stands in for Dagger's DelegateFactory: a provider whose delegate {@link #a} is set once after it is
 * handed out, which closes a cycle in the graph.
 */
public final class cyr implements Provider {
    public cyy a;

    @Override
    public Object get() {
        cyy delegate = this.a;
        if (delegate == null) {
            throw new IllegalStateException();
        }
        return delegate.a();
    }
}
