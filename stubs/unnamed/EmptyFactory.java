package unnamed;

import java.util.Collections;

/** Stands in for Dagger's empty set factory under the name the services' components use (an {@link InstanceProvider}). */
public final class EmptyFactory {
    public static final InstanceProvider INSTANCE = (InstanceProvider) InstanceProvider.of(Collections.emptySet());

    private EmptyFactory() {
    }
}
