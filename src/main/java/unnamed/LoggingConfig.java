package unnamed;

import java.util.Set;
import java.util.logging.Level;

/** One logging backend configuration: the tag prefix, the lowest level printed and its options. */
public final class LoggingConfig {
    public final String tag;
    public final LogSink sink;
    public final Level level;
    public final boolean enabled;
    public final Set keys;
    public final LogPolicy policy;

    public LoggingConfig(String tag, LogSink sink, Level level, boolean enabled, Set keys, LogPolicy policy) {
        this.tag = tag;
        this.sink = sink;
        this.level = level;
        this.enabled = enabled;
        this.keys = keys;
        this.policy = policy;
    }
}
