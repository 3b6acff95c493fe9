package unnamed;

import java.util.Set;

public final class ConfigBuilder {

    public boolean enabled;
    private FlagSet keys;
    private final ConfigSource source;
    public boolean verbose;
    public LoggerBackend factory;

    public ConfigBuilder(ConfigSource configSource) {
        FlagSet emptyKeys = EmptyFlagSet.INSTANCE;
        this.enabled = false;
        this.verbose = false;
        this.keys = emptyKeys;
        this.source = configSource;
    }

    /** The logging backend configuration; it only carries the backend {@link #factory}. */
    public ConfigBuilder(char[] unused) {
        this((ConfigSource) null);
    }

    public final LazyHolder build() {
        return new LazyHolder(new NameConfig(this.source, this.enabled, this.verbose, false, this.keys));
    }

    public final void setKeys(Set set) {
        this.keys = FlagSet.copyOf(set);
    }
}
