package unnamed;

/** Whether the loggers still run on the start-up defaults or on the configured backends. */
public enum LoggerState {
    UNCONFIGURED,
    DEFAULT
}
