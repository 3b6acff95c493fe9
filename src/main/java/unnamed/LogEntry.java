package unnamed;

/** A log call in progress, as some callers name it; {@link LogApi} is the one implementation. */
public interface LogEntry {
    LogApi withCause(Throwable throwable);

    void log(String format, Object... args);

    void logf(String format, Object... args);

    void trace(String format, Object... args);

    /** The response line of an HTTP exchange: code, message, path and milliseconds taken. */
    default void logResponse(int code, String message, String path, long millis) {
        log("<-- %s %s %s (%sms)", code, message, path, millis);
    }

    /** A message with two counts, such as the bytes of a write and the total. */
    default void logCounts(String format, int first, int second) {
        log(format, first, second);
    }

    /** A message with one number, such as a size. */
    default void logNumber(String format, long value) {
        log(format, value);
    }
}
