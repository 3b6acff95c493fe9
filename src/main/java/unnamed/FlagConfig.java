package unnamed;

import java.util.Set;

/** The options a flag factory is created with: the names of the counters it logs. */
public final class FlagConfig {
    public final Set<String> counterNames;

    public FlagConfig(Set<String> counterNames) {
        this.counterNames = counterNames;
    }
}
