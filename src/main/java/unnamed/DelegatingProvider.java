/*
 * Forwards get to a delegate assigned after construction; calling get before delegate is set
 * throws IllegalStateException.
 */
package unnamed;

public final class DelegatingProvider implements Provider {
    public BaseProvider delegate;

    @Override
    public final Object get() {
        BaseProvider provider = this.delegate;
        if (provider != null) {
            return provider.get();
        }
        throw new IllegalStateException();
    }

}
