/*
 * Wraps one fixed object and returns that same object from every get; of rejects null with
 * NullPointerException.
 */
package unnamed;

import java.util.Objects;

public final class InstanceProvider implements Provider, LazyProvider {
    public final Object value;

    private InstanceProvider(Object instance) {
        this.value = instance;
    }

    public static Provider of(Object instance) {
        return new InstanceProvider(Objects.requireNonNull(instance));
    }

    @Override
    public final Object get() {
        return this.value;
    }

}
