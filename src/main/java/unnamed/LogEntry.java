package unnamed;

/** A log call in progress, as some callers name it; {@link LogApi} is the one implementation. */
public interface LogEntry {
    LogApi withCause(Throwable throwable);

    void log(String format, Object... args);

    void logf(String format, Object... args);

    void trace(String format, Object... args);
}
