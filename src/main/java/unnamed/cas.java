package unnamed;

/** A log call in progress, as some callers name it; {@link LogApi} is the one implementation. */
public interface cas {
    LogApi g(Throwable throwable);

    LogApi withCause(Throwable throwable);

    void log(String format, Object... args);

    void n(String format, Object... args);

    void o(String format, Object... args);

    void p(String format, Object... args);

    void q(String format, Object... args);

    void s(String format, Object... args);

    void u(String format, Object... args);

    void x(String format, Object... args);
}
