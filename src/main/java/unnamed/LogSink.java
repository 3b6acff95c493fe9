package unnamed;

/** Where a logging configuration sends its records. */
public interface LogSink {
}
