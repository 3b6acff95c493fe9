package unnamed;

/** Collects the logging backend configuration: the backend {@link #factory} log calls reach. */
public final class LoggerConfigBuilder {
    public LoggerBackend factory;

    /** The argument only tells the generated constructors apart. */
    public LoggerConfigBuilder(char[] unused) {
    }
}
