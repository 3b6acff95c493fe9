package unnamed;

import java.util.Collections;
import java.util.logging.Level;

/** The logging defaults: the backend used when none is configured and the default configuration. */
public final class LoggingDefaults {
    public static final LoggerBackend defaultFactory = LoggerBackend.ANDROID;
    public static final LoggingConfig CONFIG = new LoggingConfig("", null, Level.ALL, false, Collections.emptySet(), null);

    private LoggingDefaults() {
    }
}
