/*
 * Holds the one process-wide LoggerState in an AtomicReference, starting at UNCONFIGURED; the
 * private constructor keeps instance the only holder.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/** The loggers' process-wide state. */
public final class LoggerHolder {
    public static final LoggerHolder instance = new LoggerHolder();
    public final AtomicReference<LoggerState> state = new AtomicReference<>(LoggerState.UNCONFIGURED);

    private LoggerHolder() {
    }
}
