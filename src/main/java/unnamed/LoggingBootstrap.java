package unnamed;

/** Starts the logging setup at application start; the owner of the setup's first deferred step. */
public final class LoggingBootstrap {
}
