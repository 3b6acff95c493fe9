package unnamed;

/** A log call in progress, as some callers name it; {@link LogApi} is the one implementation. */
public interface cmf {
    LogApi g(Throwable throwable);

    LogApi I(int id);

    void o(String format, Object... args);

    void p(String format, Object... args);

    void r(String format, Object... args);

    void s(String format, Object... args);

    void t(String format, Object... args);

    void z(String format, Object... args);

    void A(String format, Object... args);
}
