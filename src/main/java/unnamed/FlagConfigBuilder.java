package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;

/** Builds a {@link FlagConfig}: the counter names collected into the supplied set. */
public final class FlagConfigBuilder {
    private final Set<String> counterNames;

    public FlagConfigBuilder(IndexedSupplier setSupplier) {
        this.counterNames = (Set<String>) setSupplier.get();
    }

    public final FlagConfigBuilder addAll(Collection<String> names) {
        counterNames.addAll(names);
        return this;
    }

    public final FlagConfig build() {
        return new FlagConfig(Collections.unmodifiableSet(counterNames));
    }
}
