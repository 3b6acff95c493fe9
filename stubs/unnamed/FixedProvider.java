package unnamed;

import java.util.Objects;

/**
 * Stands in for Dagger's InstanceFactory under the name the services' components use: {@link #instance} is
 * the value, as the first build's {@link InstanceProvider} holds it.
 */
public final class FixedProvider implements Provider, LazyProvider {
    public final Object instance;

    private FixedProvider(Object instance) {
        this.instance = instance;
    }

    /** Null is rejected with NullPointerException. */
    public static FixedProvider of(Object instance) {
        return new FixedProvider(Objects.requireNonNull(instance));
    }

    @Override
    public Object get() {
        return instance;
    }
}
