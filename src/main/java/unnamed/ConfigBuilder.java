/*
 * Collects the enabled and verbose switches and a key set. build then wraps them, together with
 * the fixed source and a false fourth flag, in a NameConfig inside a LazyHolder.
 */
package unnamed;

import java.util.Set;

public final class ConfigBuilder {

    public boolean enabled;
    private FlagSet keys;
    private final ConfigSource source;
    public boolean verbose;

    public ConfigBuilder(ConfigSource configSource) {
        // Keys start as the shared empty set, so build works even if setKeys is never called.
        FlagSet emptyKeys = EmptyFlagSet.INSTANCE;
        this.enabled = false;
        this.verbose = false;
        this.keys = emptyKeys;
        this.source = configSource;
    }

    public final LazyHolder build() {
        return new LazyHolder(new NameConfig(this.source, this.enabled, this.verbose, false, this.keys));
    }

    public final void setKeys(Set set) {
        this.keys = FlagSet.copyOf(set);
    }
}
