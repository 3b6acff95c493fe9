package unnamed;

/** A log call in progress, as some callers name it; {@link LogApi} is the one implementation. */
public interface LogBuilder {
    LogApi withCause(Throwable throwable);

    LogApi g(Throwable throwable);

    LogApi withSiteId(int id);

    void log(String format, Object... args);

    void logf(String format, Object... args);

    void message(String format, Object... args);

    void trace(String format, Object... args);

    void debug(String format, Object... args);

    void o(String format, Object... args);

    void p(String format, Object... args);

    void q(String format, Object... args);

    void r(String format, Object... args);

    /** log under the name the coroutine watchers call. */
    default void logFormatted(String format, Object... args) {
        log(format, args);
    }
}
