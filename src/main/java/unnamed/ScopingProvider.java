/*
 * Returns, on each get, the wrapped provider passed through MemoizedProvider.of. A provider that
 * is not already lazy therefore yields a new memoizing wrapper on every call.
 */
package unnamed;

import java.util.Objects;

public final class ScopingProvider implements BaseProvider {
    private final BaseProvider provider;

    private ScopingProvider(BaseProvider delegate) {
        this.provider = delegate;
    }

    public static BaseProvider wrap(BaseProvider provider) {
        return new ScopingProvider(Objects.requireNonNull(provider));
    }

    @Override
    public final Object get() {
        return MemoizedProvider.of(this.provider);
    }
}
